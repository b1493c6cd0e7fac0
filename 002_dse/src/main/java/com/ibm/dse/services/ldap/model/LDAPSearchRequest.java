package com.ibm.dse.services.ldap.model;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.services.ldap.LDAPUtility;

import java.util.Enumeration;
import java.util.Vector;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.SearchControls;

/**
 * This class provides the basic functionality provided for LDAP directory
 * Search requests. Attributes specific to Search requests are marked as
 * properties. The property setters and getters are used internally, and are
 * also used by the default mapFromContext() method.
 * <p>
 * All other attributes are inherited from the base class LDAPRequest.
 * </p>
 */
public class LDAPSearchRequest extends LDAPRequest {

	private static final String COPYRIGHT = "Licensed Materials - Property of IBM "
			+ "5648-D89 (C) Copyright IBM Corp. 2000 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with IBM Corp ";

	/**
	 * Search constant representing the object-level search scope.
	 */
	public final static int OBJECT_SCOPE = 0;
	/**
	 * Search constant representing the single-level search scope.
	 */
	public final static int ONELEVEL_SCOPE = 1;
	/**
	 * Search constant representing the subtree-level search scope.
	 */
	public final static int SUBTREE_SCOPE = 2;

	/**
	 * pattern searched for within the parameters of this class.
	 */
	private String filter = null;
	/**
	 * expression searched for within the parameters of this class.
	 */
	private String filterExpression = null;
	/**
	 * class of the filter argument objects that are used to search the
	 * directory.
	 */
	private String filterType = null;
	/**
	 * indicates the maximum value for the number of search results.
	 * <p>
	 * Initial value: 0
	 * </p>
	 */
	private long maxHits = 0;
	/**
	 * indicates the scope of the search within the directory.
	 * <p>
	 * Initial value: LDAPSearchRequest.SUBTREE_SCOPE
	 * </p>
	 */
	private int searchScope = LDAPSearchRequest.SUBTREE_SCOPE;
	/**
	 * indicates the maximum limit on the duration of the search.
	 * <p>
	 * Initial value: 0
	 * </p>
	 */
	private int timeLimit = 0;
	/**
	 * indicates whether referral links to other locations in the directory
	 * should be followed.
	 * <p>
	 * Initial value: true
	 * </p>
	 */
	private boolean followReferences = true;
	/**
	 * indicates whether the result object(s) should be returned with the query
	 * results.
	 * <p>
	 * Initial value: false
	 * </p>
	 */
	private boolean returnObjects = false;
	/**
	 * an <code>Attributes</code> object containing attributes that
	 * match the selected criteria for the query.
	 */
	private Attributes matchingAttributes = null;
	/**
	 * holds the collection of attributes that are to be returned in the query
	 * results.
	 */
	private Vector returningAttributesStore = new Vector(8);
	/**
	 * holds the filter objects that are to be used by the search function
	 * operating on the LDAP directory.
	 */
	private Vector filterObjectStore = new Vector(8);

	/**
	 * Constructor for LDAPSearchRequest. Sets the request type to "search".
	 */
	public LDAPSearchRequest() {
		super();
		setRequestType("search");
		// Attribute IDs in the matching set are compared case-sensitively, because BasicAttributes
		// is created with ignoreCase false.
		matchingAttributes = new BasicAttributes(false);
	}

	/**
	 * Adds the specified attribute to the collection to be used in the
	 * matching operation during the execution of the directory
	 * <code>search(...)</code> operation.
	 * 
	 * @param id
	 *            a <code>String</code> representing the ID of the attribute
	 *            to be added to the list.
	 * @param val
	 *            a reference to the attribute object or value represented by
	 *            <code>id</code>.
	 */
	public void addAttributeToMatch(String id, Object val) {
		// Putting an ID that is already present replaces the earlier attribute instead of adding a
		// second value to it.
		matchingAttributes.put(id, val);
	}

	/**
	 * Adds the specified attribute to the collection to be used in the
	 * matching operation during the execution of the directory
	 * <code>search(...)</code> operation.
	 * 
	 * @param a
	 *            an <code>Attribute</code> object to be added to the
	 *            collection.
	 */
	public void addAttributeToMatch(Attribute a) {
		// Any attribute already held under the same ID is replaced by this one.
		matchingAttributes.put(a);
	}

	/**
	 * Adds the specified name to the list of strings that identify attributes
	 * that are to be returned in the query results.
	 * 
	 * @param s
	 *            a <code>String</code> representing the name of the
	 *            attribute that is to be returned.
	 */
	public void addAttributeToReturn(String s) {
		// Duplicates are kept, so a name added twice is returned twice.
		returningAttributesStore.addElement(s);
	}

	/**
	 * Adds the specified generic <code>Object</code> to the list of search
	 * filter objects used by the LDAP directory implementation.
	 * 
	 * @param obj
	 *            a reference to an <code>Object</code> that represents the
	 *            filter argument that is to be added to the list of objects.
	 */
	public void addFilterArgument(Object obj) {
		// Arguments keep their insertion order, which is the order getFilterObjects hands them
		// out.
		filterObjectStore.addElement(obj);
	}

	/**
	 * Returns the filter pattern that is contained in this request used to
	 * filter search results.
	 * 
	 * @return - a <code>String</code> representing the filter pattern.
	 */
	public String getFilter() {
		return filter;
	}

	/**
	 * Returns the filter expression containing the variables contained in this
	 * search filter that are to be replaced by the values contained within the
	 * filter argument collection prior to the execution of the search.
	 * 
	 * @return - a <code>String</code> representing the filter expression.
	 */
	public String getFilterExpression() {
		return filterExpression;
	}

	/**
	 * Returns a <code>Object[]</code> array object containing references to the
	 * generic objects that are to be used to fill in the filter expression
	 * variables.
	 * 
	 * @return - a reference to an <code>Object[]</code> array that is to be
	 *         used to fill in the filter expression variables.
	 */
	public Object[] getFilterObjects() {
		Object[] objs = null;

		int i = 0;
		try {
			// The result is a fresh array. An empty store gives a zero-length array, and changing
			// the array does not change the store.
			objs = new Object[filterObjectStore.size()];
			for (Enumeration e = filterObjectStore.elements(); e
					.hasMoreElements(); i++) {
				objs[i] = e.nextElement();
			}
		} catch (Exception e) {
			objs = null;
		}

		return objs;
	}

	// -----------------------------------------------------------------------------
	// getFilterType
	// ----------------------------------------------------------------------------------

	/**
	 * Returns the class name of the filter arguments contained in this
	 * request.
	 * 
	 * @return - a <code>String</code> representing the filter type.
	 */
	public String getFilterType() {
		return filterType;
	}

	// -----------------------------------------------------------------------------
	// getFollowReferences
	// ----------------------------------------------------------------------------------

	/**
	 * indicates whether referral links to other locations in the directory
	 * should be followed.
	 * 
	 * @return - a boolean value indicating whether or not follow the
	 *         references.
	 */
	public boolean getFollowReferences() {
		return followReferences;
	}

	// -----------------------------------------------------------------------------
	// getMatchingAttributes
	// ----------------------------------------------------------------------------------

	/**
	 * returns the value of the attribute matching collection.
	 * 
	 * @return - an <code>Attributes</code> object containing the
	 *         attributes to be used in matching conditions.
	 */
	public Attributes getMatchingAttributes() {
		return matchingAttributes;
	}

	// -----------------------------------------------------------------------------
	// getMaxHits
	// ----------------------------------------------------------------------------------

	/**
	 * returns the value of the limit for the number of entries to be stored as
	 * a result of the search.
	 * 
	 * @return - a <code>long</code>, indicating the value of the limit for
	 *         the search. If zero (0), then <b>all </b> entries that satisfy
	 *         the search criteria are returned.
	 */
	public long getMaxHits() {
		return maxHits;
	}

	// -----------------------------------------------------------------------------
	// getReturningAttributes
	// ----------------------------------------------------------------------------------

	/**
	 * returns the value of the collection of attributes to be returned in the
	 * search result set. The Attribute identifiers must be valid for the
	 * particular directory being queried if they are to be returned.
	 * 
	 * @return - a <code>String[]</code> reference to an array of
	 *         <code>String</code> objects that represent the names of the
	 *         attributes that are to be returned with the search results.
	 */
	public String[] getReturningAttributes() {
		String[] attrs = null;

		int i = 0;
		try {
			// The store only ever receives Strings, from addAttributeToReturn and
			// setReturningAttributes, so this cast holds. An empty store gives null, which JNDI
			// reads as all attributes.
			attrs = returningAttributesStore.isEmpty() ? null : new String[returningAttributesStore.size()];
			for (Enumeration e = returningAttributesStore.elements(); e
					.hasMoreElements();) {
				attrs[i++] = (String) e.nextElement();
			}
		} catch (Exception e) {
			attrs = null;
		}

		return attrs;
	}

	// -----------------------------------------------------------------------------
	// getReturnObjects
	// ----------------------------------------------------------------------------------

	/**
	 * indicates whether the result object(s) should be returned with the query
	 * results.
	 * 
	 * @return - a boolean value indicating whether or not to return the
	 *         objects.
	 */
	public boolean getReturnObjects() {
		return returnObjects;
	}

	// -----------------------------------------------------------------------------
	// getSearchControls
	// ----------------------------------------------------------------------------------

	/**
	 * Returns a <code>SearchControls</code> object initialized with the
	 * contents of this request object.
	 * 
	 * @return - a reference to the <code>SearchControls</code> object
	 *         encapsulating the search controls contained in this request.
	 */
	public SearchControls getSearchControls() {
		SearchControls sc = new SearchControls();

		// SearchControls reads a count limit of 0 as no limit, which matches the maxHits default.
		sc.setCountLimit(getMaxHits());
		sc.setDerefLinkFlag(getFollowReferences());
		// An empty store gives a null array, which SearchControls takes as returning all
		// attributes.
		sc.setReturningAttributes(getReturningAttributes());
		sc.setReturningObjFlag(getReturnObjects());
		// The scope constants of this class equal the SearchControls scope values 0, 1 and 2, so
		// the int is passed without translation. Keep the two sets of values in step.
		sc.setSearchScope(getSearchScope());
		// SearchControls reads a time limit of 0 as waiting indefinitely.
		sc.setTimeLimit(getTimeLimit());

		return sc;
	}

	/**
	 * indicates the scope of the search within the directory.
	 * 
	 * @return - an <code>int</code> representing the scope of the search
	 *         operation.
	 */
	public int getSearchScope() {
		return searchScope;
	}

	/**
	 * indicates the maximum limit on the duration of the search.
	 * 
	 * @return - an <code>int</code> representing the timeout value for the
	 *         search operation, in milliseconds.
	 */
	public int getTimeLimit() {
		return timeLimit;
	}

	/**
	 * This method unpacks the context showing the specified type of Search
	 * Request to be performed.
	 * 
	 * <p>
	 * This function looks for the following data values in the context:
	 * <DL>
	 * <DT>filter</DT>
	 * <DD><code>String</code> representing the filter pattern.</DD>
	 * <DT>filterExpression</DT>
	 * <DD><code>String</code> representing the filter expression.</DD>
	 * <DT>followReferenceFlag</DT>
	 * <DD>Indicates whether referral links to other locations in the directory
	 * should be followed.</DD>
	 * <DT>returnObjectFlag</DT>
	 * <DD>Indicates whether the result objects should be returned.</DD>
	 * <DT>maxHits</DT>
	 * <DD>
	 * value indicating the maximum value for the number
	 * of search results.</DD>
	 * <DT>searchScope</DT>
	 * <DD>indicates the scope of the search within the directory.</DD>
	 * <DT>timeLimit</DT>
	 * <DD>indicates the maximum limit on the duration of the search.</DD>
	 * </DL>
	 * The returning attributes, matching attributes and filter objects are
	 * built from the context by <code>LDAPUtility</code>.
	 * </p>
	 * 
	 * NOTE: Only simpleName is required. All others will be
	 * defaulted if not specified.
	 * 
	 * @param c
	 *            a <code>Context</code> object containing input data in the
	 *            form of data values.
	 */
	public void mapFromContext(Context c) throws DSEException {
		// The base mapping runs first, so a missing simpleName fails the call before any search
		// setting is read.
		super.mapFromContext(c);
		try {
			this.setFilter((String) getValue(c, "filter", false));
			this.setFilterExpression((String) getValue(c, "filterExpression",
					false));
			// A missing flag reads as false, which replaces the initial true of followReferences.
			// The same holds for returnObjectFlag.
			this.setFollowReferences(getBooleanValue(c, "followReferenceFlag",
					false));
			this.setReturnObjects(getBooleanValue(c, "returnObjectFlag", false));
			// maxHits is read as an int although it is stored as a long. A missing or unparsable
			// value, such as "3000000000", sets 0, which means no limit.
			this.setMaxHits(getIntValue(c, "maxHits", false));
			// A missing or unparsable timeLimit likewise sets 0.
			this.setTimeLimit(getIntValue(c, "timeLimit", false));
			// Each of the four blocks below swallows its own failure. A part that cannot be built
			// keeps its previous value, and the remaining parts are still mapped.
			try {
				this
						.setReturningAttributes(LDAPUtility
								.buildAttributeFilterList(c));
			} catch (Exception e) {
			}

			// A missing searchScope makes getValue return null and parseSearchScope throw, so the
			// scope stays as it was, initially SUBTREE_SCOPE.
			try {
				this
						.setSearchScope(parseSearchScope((String) getValue(c,
								"searchScope", false)));
			} catch (Exception e) {
			}

			try {
				this
						.setMatchingAttributes(LDAPUtility
								.buildAttributeList(c));
			} catch (Exception e) {
			}
			try {
				this.setFilterObjects(LDAPUtility.buildFilterObjectList(c));
			} catch (Exception e) {
			}
		} catch (Exception e) {
			// Only failures outside the inner blocks reach this point, for example a filter value
			// that is not a String.
			throw new DSEException(DSEException.critical, null,
					"Could not map context data to request model for LDAP Service: "
							+ e.getMessage());
		}
	}

	/**
	 * breaks down the input search scope into an integer representation.
	 * Unrecognized values yield the subtree scope.
	 * 
	 * @param s
	 *            a <code>String</code> value representing the search
	 *            scope to be used.
	 */
	public static int parseSearchScope(String s) throws DSEException {
		// Matching is exact and case-sensitive, so "OneLevel" or "OBJECT" falls through to
		// SUBTREE_SCOPE. A null argument throws NullPointerException.
		if (s.equals("object"))
			return LDAPSearchRequest.OBJECT_SCOPE;
		if (s.equals("subtree"))
			return LDAPSearchRequest.SUBTREE_SCOPE;
		if (s.equals("onelevel"))
			return LDAPSearchRequest.ONELEVEL_SCOPE;

		// Any unrecognized text defaults to subtree scope rather than raising an error.
		return LDAPSearchRequest.SUBTREE_SCOPE;
	}

	/**
	 * removes the specified attribute from the collection attributes that is
	 * to be used in the matching operation during the execution of the
	 * directory <code>search(...)</code> operation.
	 * 
	 * @param id
	 *            a <code>String</code> representing the ID of the attribute
	 *            to be removed from the list.
	 */
	public void removeAttributeToMatch(String id) {
		// Removing an ID that is not present has no effect.
		matchingAttributes.remove(id);
	}

	/**
	 * removes the specified name from the list of strings that identify
	 * attributes that are to be returned in the query results.
	 * 
	 * @param s
	 *            a <code>String</code> representing the name of the
	 *            attribute that is no longer to be returned.
	 */
	public void removeAttributeToReturn(String s) {
		// Only the first occurrence is removed when the same name was added more than once.
		returningAttributesStore.removeElement(s);
	}

	/**
	 * removes the argument from the list of arguments used to fill in the
	 * filter expression containing variables.
	 * 
	 * @param obj
	 *            a reference to an <code>Object</code> that represents the
	 *            argument to be removed.
	 */
	public void removeFilterArgument(Object obj) {
		// The argument is matched by equals(), and only the first matching argument is removed.
		filterObjectStore.removeElement(obj);
	}

	/**
	 * Sets the filter pattern that is contained in this request used to filter
	 * search results.
	 * 
	 * @param i
	 *            a <code>String</code> representing the filter pattern.
	 */
	public void setFilter(String i) {
		this.filter = i;
	}

	/**
	 * Sets the filter expression. The filter expression will have variables
	 * inside of it which will be substituted with values from the filter
	 * arguments defined in <code>setFilterObjects()</code> prior to the
	 * execution of the search. If the expression does not have any variables
	 * in it, then the arguments defined in <code>setFilterObjects()</code>
	 * are ignored.
	 * 
	 * @param fe
	 *            a <code>String</code> containing the filter expression to
	 *            use.
	 */
	public void setFilterExpression(String fe) {
		this.filterExpression = fe;
	}

	/**
	 * Sets the store of generic objects that are to be used by the LDAP
	 * directory implementation's search method. The arguments to the method
	 * are intended to either: <br>
	 * - fill in the search string or filter prior to the execution the search,
	 * or <br>
	 * - to further filter the results set after it is returned.
	 * 
	 * @param o
	 *            a reference to an <code>Object[]</code> array that contains
	 *            the references to the objects to be used in the search
	 *            operation either by filling in the filter or further
	 *            reducing of the result set.
	 */
	public void setFilterObjects(Object[] o) {
		// This replaces the whole store rather than appending to it. The elements are copied into
		// a new Vector, so later changes to the array do not affect the request. A null array
		// throws NullPointerException.
		int len = o.length;
		filterObjectStore = new Vector(len);
		for (int i = 0; i < len; i++)
			filterObjectStore.addElement(o[i]);
	}

	/**
	 * Sets the fully qualified class type (class name), indicating the
	 * invariant class of the filter arguments (arrays or simple objects) to be
	 * used as input to resolve any parameters in the filter string.
	 * 
	 * @param ft
	 *            a <code>String</code> containing the filter value
	 *            arguments class name to use.
	 */
	public void setFilterType(String ft) {
		this.filterType = ft;
	}

	/**
	 * simple mutator for attribute followReferences.
	 * 
	 * @param b
	 *            a boolean value indicating whether or not to follow the
	 *            references.
	 */
	public void setFollowReferences(boolean b) {
		followReferences = b;
	}

	/**
	 * sets the value of the collection containing the attributes needed for
	 * the search results matching at the target in the directory.
	 * 
	 * @param ba
	 *            an <code>Attributes</code> object containing the
	 *            attributes to be used in matching conditions.
	 */
	public void setMatchingAttributes(Attributes ba) {
		// The given object replaces the one created in the constructor and is kept by reference.
		// Changes made through either reference are therefore shared.
		matchingAttributes = ba;
	}

	/**
	 * sets the value for the limit for the number of entries to be stored as a
	 * result of the search.
	 * 
	 * @param m
	 *            a <code>long</code>, indicating the value of the limit
	 *            for the search. If zero (0), then <b>all </b> entries that
	 *            satisfy the search criteria are returned.
	 */
	public void setMaxHits(long m) {
		maxHits = m;
	}

	/**
	 * sets the value of the collection containing the identifiers ( names) of
	 * attributes to be returned with search results. The Attribute identifiers
	 * must be valid for the particular directory being queried if they are to
	 * be returned.
	 * 
	 * @param attrIDs
	 *            a <code>String[]</code> array of <code>String</code>
	 *            objects that represent the names of the attributes that are to
	 *            be returned with the search results.
	 */
	public void setReturningAttributes(String[] attrIDs) {
		// This replaces the whole store rather than appending to it, copying the names into a new
		// Vector. A null array throws NullPointerException.
		int len = attrIDs.length;
		returningAttributesStore = new Vector(len);
		for (int i = 0; i < len; i++)
			returningAttributesStore.addElement(attrIDs[i]);
	}

	/**
	 * simple mutator for attribute returnObjects.
	 * 
	 * @param b
	 *            a boolean value indicating whether or not to return the
	 *            objects.
	 */
	public void setReturnObjects(boolean b) {
		returnObjects = b;
	}

	/**
	 * Sets the value of the request to reflect the <code>SearchControls</code>
	 * object attributes.
	 * 
	 * @param sc
	 *            a reference to the <code>SearchControls</code> object
	 *            encapsulating the search controls contained in this request.
	 */
	public void setSearchControls(SearchControls sc) {
		// Only the six values that getSearchControls sets are copied. Filter, filter expression,
		// filter arguments and matching attributes keep their current values.
		setMaxHits(sc.getCountLimit());
		setFollowReferences(sc.getDerefLinkFlag());
		// Null returning attributes (all of them) leave the store as it is.
		if (sc.getReturningAttributes() != null)
			setReturningAttributes(sc.getReturningAttributes());
		setReturnObjects(sc.getReturningObjFlag());
		setSearchScope(sc.getSearchScope());
		setTimeLimit(sc.getTimeLimit());
	}

	/**
	 * Sets the scope of the search within the directory.
	 * 
	 * @param i
	 *            an <code>int</code> representing the scope of the search
	 *            operation. The following values should be used:
	 *            LDAPSearchRequest.OBJECT_SCOPE,
	 *            LDAPSearchRequest.ONELEVEL_SCOPE,
	 *            LDAPSearchRequest.SUBTREE_SCOPE.
	 */
	public void setSearchScope(int i) {
		// The value is stored without a range check and is passed unchanged to SearchControls.
		searchScope = i;
	}

	/**
	 * Sets the limit for the time duration that the search is allowed to run
	 * before timing out.
	 * 
	 * @param l
	 *            an <code>int</code> indicating the value of the timeout in
	 *            milliseconds.
	 */
	public void setTimeLimit(int l) {
		// The value is in milliseconds, and 0 means no limit once it is passed to SearchControls.
		timeLimit = l;
	}
}
