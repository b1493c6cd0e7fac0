import com.ibm.dse.tools.workbench.base.AbstractTable;
import com.ibm.dse.tools.workbench.base.AttributesTable;
import com.ibm.dse.tools.workbench.base.Clause;
import com.ibm.dse.tools.workbench.base.Condition;
import com.ibm.dse.tools.workbench.base.DefaultClause;
import com.ibm.dse.tools.workbench.base.DefaultRepository;
import com.ibm.dse.tools.workbench.base.EntitiesEntitiesTable;
import com.ibm.dse.tools.workbench.base.EntitiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.gui.ConnectDialog;
import com.ibm.dse.tools.workbench.gui.WorkbenchGUtilities;

import java.awt.Component;
import java.awt.Dialog;

public class RepositoryUpdate {	
  private DefaultRepository repository;


  
  public RepositoryUpdate() {
	try {
	  // Paths are relative to the working directory. A failure here is
	  // only printed, so startup goes on without these settings or the driver.
	  WorkbenchSettings.setDataSource("../../dwide/dwide.ini", 1);
	  WorkbenchLanguage.setDataSource("../../dwide/english.dat", 1);
	  WorkbenchGUtilities.loadDrivers();
	  java.lang.Class.forName(WorkbenchSettings.getProperty("Drivers", "repository"));
	}
	catch (Exception e) {
	  e.printStackTrace();
	}
  }
  
  private static void hookOne() {
  }
  
  private static void hookTwo() {
  }
  
  public static void main(String[] args) {
	try {
	  RepositoryUpdate updater = new RepositoryUpdate();
	  DefaultRepository rep = new DefaultRepository(WorkbenchSettings.getProperty("Repository", "lastURL"), WorkbenchSettings.getProperty("Repository", "lastUser"), null);
	  rep.setUser("wbowner","wbowner");
	  ConnectDialog dialog = new ConnectDialog(rep);
	  dialog.setModal(true);
	  dialog.setVisible(true);
	  if (!dialog.accepted()) {
	  System.out.println("RepositoryUpdate cancelled by user");
	  System.exit(0);
	}
	// From here on, the repository returned by the dialog is used, not rep.
	updater.repository = (DefaultRepository) dialog.getRepository();
	try {

	//Do the updates
	EntitiesTable entTable = (EntitiesTable) updater.repository.getTable("ENTITIES");
	EntitiesEntitiesTable entitiesEntitiesTable= (EntitiesEntitiesTable) updater.repository.getTable("ENTITIES_ENTITIES");
	AttributesTable attrTable = (AttributesTable) updater.repository.getTable("ATTRIBUTES");
	
	//column 1 of ENTITIES holds the entity name
	String[] allEntities=entTable.retrieveDistinct(1,null);
	TableRow[] versions=null;
	TableRow[] components=null;
	TableRow[] attributes=null;
	TableRow referredEntity=null;
	String currentEntityName=null;
	Clause where=null;
	System.out.println("//////////////////////////////////");
	System.out.println("//DETECTING AND SOLVING ERRORS IN ATTRIBUTE REFERENCES//");
	System.out.println("//////////////////////////////////");
	for (int i=0; i < allEntities.length;i++){
	  currentEntityName=allEntities[i];
	  System.out.println("Analizing...."+currentEntityName);
 	  //retrieve all the versions of the entity
	  where=new DefaultClause(entTable);
	  where.addCondition(new Condition(entTable, 1, "=", currentEntityName));
	  versions=entTable.retrieveAll(where,null);
	  //for each version
	  for (int j=0; j < versions.length; j++) {
		// Includes inherited components, so attributes defined in ancestors are checked too.
		// Column 3 of each component is used as an ENTITIES key.
		components=entTable.getInheritedComposition(versions[j]);
		//for each component in the hierarchy
		for (int k=0; k < components.length; k++) {
		  //get all the attributes of that component
		  attributes = entTable.getAttributesList(entTable.retrieveByPk(new String[] {components[k].getValueAt(3)}));
		  //for each attribute
		  for (int l=0; l < attributes.length; l++) {
			//Find if the attribute references an entity, by finding if the target entity is one of the entities defined in the repository
			referredEntity = entTable.retrieveByPk(new String[] {attributes[l].getValueAt(7)});
			// Null when column 7 is not an entity key, so attributes of plain types are skipped.
			if (referredEntity != null) {
			  //if the referred entity is of the same entity referred in the Attribute and it refers to a lower version of the entity 
 			  //where the component exists
			  if (referredEntity.getValueAt(1).equals(currentEntityName) && referredEntity.getValueAt(2).compareTo(versions[j].getValueAt(2)) < 0) {
				System.out.println("ERROR: the referred entity:"+referredEntity.getValueAt(1)+referredEntity.getValueAt(2)+" has the version lower than "+currentEntityName+versions[j].getValueAt(2));
				System.out.println("Solving the error...............................");
				//Once the error is detected, the code to solve the problem is the following:
				attributes[l].setValueAt(7,versions[j].getValueAt(0));
				// Writes the change to the database. Without it, the edit stays only in the
				// in-memory row.
				attributes[l].flush();
				System.out.println("ERROR solved");
			  }
			}
		  }
		}
	  }
	}
	System.out.println("Finished");
	} finally {
	//Once you are done with the updates, free the database, flush the settings to the workbench and exit
    updater.repository.disconnect();
    }
    WorkbenchSettings.flush();
    System.out.println("Press enter to exit");
    // Blocks until a byte can be read from standard input or the input ends.
    System.in.read();
    System.exit(0);
  }
  catch (Exception e) {
	// Any exception stops the remaining updates. Rows already flushed
	// stay changed.
	e.printStackTrace();
  }
 }
 
  private static void hookThree() {
  }
  
  private static void hookFour() {
  }
 
 }
