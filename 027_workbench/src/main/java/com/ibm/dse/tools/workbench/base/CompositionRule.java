package com.ibm.dse.tools.workbench.base;

/**
 * Holds information on the composition rules applicable to an entity.
 * <p>The cardinality of these rules is as follows:
 * 
 * <pre> Obtained through
 * Min Max Symbol
 * 0   1   ?
 * 0   *   *
 * 1   1   1
 * 1   *   +</pre>
 * </p>
 * 
 * <p>Composition Rule Error messages are defined in the Base Language file.</p>
 *
 *
 * @see CompositionRulesChecker
 */

public class CompositionRule {
	protected int min;
	/**
	 * With no modifier max stays 0, so any use is reported as not allowed.
	 */
	protected int max = 0;
	protected int used;
	
	public CompositionRule() {
		min = 0;
		used = 0;
	}
	
	public CompositionRule(char multiplicity) {
		this();
		addModifier(multiplicity);
		initialize();
	}

/**
 * This methods checks if the limits are fulfilled
 * 
 * @return String If everything is OK, it returns null. 
 * Else, it returns the necessary message.
 */
	
	public String check() {
		// The minimum is checked first. Example: a '?' rule used twice gives the singular "only"
		// message with 1.
		if (used < min) {
			return WorkbenchLanguage.getText("Base",(min > 1 ? "COMPRULE_ERR_AtLeastPlural" : "COMPRULE_ERR_AtLeastSingular"),new String[] {Integer.toString(min)});
		} else if (used > max && max > 0) {
			return WorkbenchLanguage.getText("Base", (max > 1 ? "COMPRULE_ERR_OnlyPlural" : "COMPRULE_ERR_OnlySingular"), new String[] {Integer.toString(max)});
		} else if (used > max && max == 0) {
			return WorkbenchLanguage.getText("Base", "COMPRULE_ERR_NotAllowed");
		} else {
			return null;
		}
	}

	/**
	 * <p>The <code>addModifier()</code> method adds the limits given by a multiplicity symbol.
	 * </p>
	 *
	 * @param modifier The multiplicity symbol.
	 */
	 
	public void addModifier(char modifier) {
		
		// Modifiers accumulate. Example: '1' then '?' gives min 1, max 2. An unknown symbol leaves
		// the limits unchanged.
		switch (modifier) {
		case '+' : 
			max = Integer.MAX_VALUE;
			min++;
			break;
		case '*' : max = Integer.MAX_VALUE;
			break;
		case '?' : max++;
			break;
		case '1' : max++;
			min++;
			break;
		default  :
		}
	}
/**
 * get the maximum number allowed.
 * 
 * @return int Maximum number allowed.
 */
	
	public int getMax() {
		return max;
	}
/**
* get the minimum number allowed.
* 
* @return int Minimum number allowed.
*/
	
	public int getMin() {
		return min;
	}
	
	/**
	 * <p>The <code>increaseUsed()</code> method counts one more composition.
	 * </p>
	 */
 

	public void increaseUsed() {
		used++;
	}
	
/**
 * <p>The <code>initialize()</code> method set the number of compositions to zero allowing the 
 * reuse of it. 
 * </p>
 */
	public void initialize() {
		used = 0;
	}
}
