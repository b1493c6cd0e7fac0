package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.PropertiesTable;
import com.ibm.dse.tools.workbench.base.TableRow;
import com.ibm.dse.tools.workbench.base.TypeValidator;
import com.ibm.dse.tools.workbench.base.WBInputOutputException;
import com.ibm.dse.tools.workbench.base.WBInvalidArgumentException;
import com.ibm.dse.tools.workbench.base.WorkbenchException;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.tbg.Generator;
import com.ibm.dse.tools.workbench.tbg.TbgData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Generates the files of an AC from its repository rows by filling TBG templates. The AC files,
 * the function group files and the function files are written into the directory given to the
 * constructor, and each output file gets its own Generator.
 */
public class ACFilesGenerator {

// AC files generator class.

	// private file target directory
	private File targetDirectory; 
	
	// private String to store de package name
	private String packageDirectory;
	
	// the AC name
	private String ACName = null;
	
	// the AC files generator templates location
	private String ACGeneratorTemplatesLocation = null;
	
	// the settings section holding the TBG templates locations
	private static final String TBGTemplatesSettings = "TBG Templates";
	
	// the settings key of the AC files generator templates location
	private static final String ACFilesGeneratorTemplatesDirectory = "ACFilesGeneratorTemplatesDirectory";
	
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 " +
	                                                "(C) Copyright Example Corp. 2000 All Rights Reserved. " +
		                                            "US Government Users Restricted Rights - Use, duplication or " +
		                                             "disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
		
	// language section of the messages
	private static final String SECTION = "AC Files Generation";
	
	/**
	 * These keys are looked up in SECTION; the error keys fill the dialog text and title.
	 */
	private static final String PACKAGE_NAME_ERROR = "packageNameError";
	private static final String AC_NAME_ERROR = "ACNameError";
	private static final String AC_ERROR = "ACError";
	private static final String AC_FUNCTION_NAME_ERROR = "ACFunctionNameError";
	private static final String AC_FUNCTION_GROUP_NAME_ERROR = "ACFunctionGroupNameError";
	/**
	 * These keys give the progress lines printed to the console before each file is generated.
	 */
	private static final String GENERATING_AC_DEFINITION_XML_FILE = "GENERATING_AC_DEFINITION_XML_FILE";
	private static final String GENERATING_AC_IMPLEMENTATION_XML_FILE = "GENERATING_AC_IMPLEMENTATION_XML_FILE";
	private static final String GENERATING_AC_DEPLOYMENT_DESCRIPTOR_XML_FILE = "GENERATING_AC_DEPLOYMENT_DESCRIPTOR_XML_FILE";
	private static final String GENERATING_AC_FUNCTIONS_XML_SCHEMA = "GENERATING_AC_FUNCTIONS_XML_SCHEMA";
	private static final String GENERATING_AC_EVENTS_XML_SCHEMA = "GENERATING_AC_EVENTS_XML_SCHEMA";
	private static final String GENERATING_AC_INTERFACE_MODELS_XML_SCHEMA = "GENERATING_AC_INTERFACE_MODELS_XML_SCHEMA";
	private static final String GENERATING_AC_FUNCTION_ADAPTER_CLASS = "GENERATING_AC_FUNCTION_ADAPTER_CLASS";
	private static final String GENERATING_AC_FUNCTION_STRATEGY_CLASS = "GENERATING_AC_FUNCTION_STRATEGY_CLASS";
	private static final String GENERATING_AC_FUNCTION_REQUEST_CLASS  = "GENERATING_AC_FUNCTION_REQUEST_CLASS";
	private static final String GENERATING_AC_FUNCTION_RESULT_CLASS  = "GENERATING_AC_FUNCTION_RESULT_CLASS";
	private static final String GENERATING_AC_INTERFACE_CLASS = "GENERATING_AC_INTERFACE_CLASS";
	private static final String GENERATING_AC_INTERFACE_BEAN_CLASS = "GENERATING_AC_INTERFACE_BEAN_CLASS";
	private static final String GENERATING_AC_INTERFACE_HOME_CLASS = "GENERATING_AC_INTERFACE_HOME_CLASS";

/**
 * Constructor for ACFilesGenerator.java
 */
public ACFilesGenerator(File targetDirectory) {
	super();
	// generateACFiles replaces this with a subdirectory named after the AC, so every later path
	// built by this object sits under that folder.
	this.targetDirectory = targetDirectory;
	// Set the Generator templates location from the settings object
	ACGeneratorTemplatesLocation = WorkbenchSettings.getProperty(TBGTemplatesSettings, ACFilesGeneratorTemplatesDirectory);
}

	/**
	 * Externalize the TableRow. 
	 * 	
	 * @param inputReader The Reader with a TBG document 
	 * @param outputWriter The target Writer 
	 * @param row The TableRow to be externalized 
	 * @param generator A generator
	 *  
	 * @exception com.ibm.dse.tools.workbench.base.WorkbenchException if an error occurs during the externalize process.
	 */
	private void externalize(Reader inputReader, Writer outputWriter, TableRow row,
		Generator generator) throws WorkbenchException {
			
		// Any failure, including the null row check below, reaches the caller as a
		// WBInputOutputException that carries only the original message.
		try {
			// if the row that is being externalized is null 
			if (row == null) {
				// error	
				throw new WBInvalidArgumentException();
			} else {
				// run the generator with the reader and the writer
				generator.start(inputReader, outputWriter, row);
					
				// append a trailing new line
				outputWriter.write("\r\n");
			}
    	} catch (Exception exception) {
			// The stack trace is printed here because the exception that is thrown afterwards
			// keeps only the message.
			exception.printStackTrace();
			throw new WBInputOutputException("ACFilesGenerator: " + exception.getMessage());
		}
    }
	
/** This method is the responsible for generating the three xml files 
 	*	(ACDefinition.xml, ACImplementation.xml and ACDeploymentDescriptor.xml), 
 	*	the three xml schemas (Functions.xsd, Events.xsd and InterfaceModels.xsd)
 	*	and the files of each AC Function Group child
 	*/
public void generateACFiles(TableRow acRow) throws WorkbenchException {

	Reader inputReader = null; 
	PrintWriter outputWriter = null;
	String[] entitiesToGenerate = null;
	String[] TBGTemplatesLocationsToExternalize = null;
	File[] filesToGenerate = null;
	File targetSubDirectory = null;	

	
	BufferedWriter bufferedWriter = null;
	FileWriter fileWriter = null;	
	Generator generator = null;
		
	// IOExceptions from getCanonicalPath and FileWriter are rethrown as WBInputOutputException
	// with the same message.
	try {

		// Always 6 entities are going to be generated 
		entitiesToGenerate = new String[6]; 
		// These three arrays run in parallel, so index i holds the progress text, template path
		// and output file of one entity.
		TBGTemplatesLocationsToExternalize = new String[6];
		filesToGenerate = new File[6];
		
		// obtain the package name
		setPackageDirectory(getProperty(acRow,"packageName"));
		// validate that the AC that is being externalized has the package name
		if (packageDirectory != null && !packageDirectory.equals("")) {
			// obtain the AC name to generate the target directory
			ACName = getProperty(acRow,"name");	
			
			// validate that the AC name has been filled
			if (ACName == null || ACName.equals("")) {
				
				// Returns before any directory or file is created.
				JOptionPanel.showMessageDialog(DWide.getInstance(), 
										WorkbenchLanguage.getText(SECTION, AC_NAME_ERROR), 
										WorkbenchLanguage.getText(SECTION, AC_ERROR),
										0); 	
															
										
				return;
			}

				// Create the target directory joining the targetDirectory original String received with the AC name

				targetDirectory = new File(targetDirectory.getCanonicalPath()+ "\\"+ACName);
 				// Example: a target directory of C:\out and an AC name of Acct give C:\out\Acct.
 				// The result of mkdirs is not checked, so an existing directory is fine.
 				targetDirectory.mkdirs();				
				
				// Create the target sub-directory joining the targetDirectory with the package name	
				targetSubDirectory = new File(targetDirectory.getCanonicalPath() +packageDirectory);
				// packageDirectory starts with a separator, so plain concatenation works; with
				// package com.acme this gives C:\out\Acct\com\acme.
				targetSubDirectory.mkdirs();							
		
				// The case 0 is related to the AC Definition xml file generation.
				entitiesToGenerate[0] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_DEFINITION_XML_FILE);
				TBGTemplatesLocationsToExternalize[0] = ACGeneratorTemplatesLocation + "\\xmlFiles\\AC Definition\\AC Definition.tbg";
				// The XML files and schemas go at the root of the AC directory, not in the package
				// directory.
				File myFile = new File(targetDirectory.getCanonicalPath() + "\\ACDefinition.xml");
				filesToGenerate[0] = myFile;			
								
				
				// The case 1 is related to the AC Implementation xml file generation.
				entitiesToGenerate[1] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_IMPLEMENTATION_XML_FILE);
				TBGTemplatesLocationsToExternalize[1] = ACGeneratorTemplatesLocation + "\\xmlFiles\\AC Implementation\\AC Implementation.tbg";
				filesToGenerate[1] = new File(targetDirectory.getCanonicalPath() + "\\ACImplementation.xml");
				
				
				// The case 2 is related to the AC Deployment Descriptor xml file generation.
				entitiesToGenerate[2] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_DEPLOYMENT_DESCRIPTOR_XML_FILE);
				TBGTemplatesLocationsToExternalize[2] = ACGeneratorTemplatesLocation + "\\xmlFiles\\AC Deployment Descriptor\\AC Deployment Descriptor.tbg";
				filesToGenerate[2] = new File(targetDirectory.getCanonicalPath() + "\\ACDeploymentDescriptor.xml");

				// The case 3 is related to the Functions.xsd file.
				entitiesToGenerate[3] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_FUNCTIONS_XML_SCHEMA);
				TBGTemplatesLocationsToExternalize[3] = ACGeneratorTemplatesLocation + "\\xmlFiles\\AC Functions\\AC Functions.tbg";
				filesToGenerate[3] = new File(targetDirectory.getCanonicalPath() + "\\Functions.xsd");

				// The case 4 is related to the Events.xsd file.
				entitiesToGenerate[4] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_EVENTS_XML_SCHEMA);
				TBGTemplatesLocationsToExternalize[4] = ACGeneratorTemplatesLocation + "\\xmlFiles\\AC Events\\AC Events.tbg";
				filesToGenerate[4] = new File(targetDirectory.getCanonicalPath() + "\\Events.xsd");

				// The case 5 is related to the InterfaceModels.xsd file.
				entitiesToGenerate[5] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_INTERFACE_MODELS_XML_SCHEMA);
				TBGTemplatesLocationsToExternalize[5] = ACGeneratorTemplatesLocation + "\\xmlFiles\\AC Interface Models\\AC Interface Models.tbg";
				filesToGenerate[5] = new File(targetDirectory.getCanonicalPath() + "\\InterfaceModels.xsd");
				
				// for each AC xml and xml schema to be generated
				for (int i=0; i<entitiesToGenerate.length; i++) {
									
				
					// instance a new Generator
					generator = new Generator();					

					// print the entity which is being generated to the console
					System.out.println (entitiesToGenerate[i]);
										
					// Create the target AC file 
					fileWriter = new FileWriter(filesToGenerate[i]);
					// The FileWriter creates or truncates the target before the template is
					// opened. If the template cannot be opened, an empty file is left behind.
					bufferedWriter = new BufferedWriter(fileWriter);
	
					// open a buffered writer
					outputWriter = new PrintWriter(bufferedWriter);
					// open the generator
					generator.open();
					// set the data writer folder
					generator.setDataWriterFolder(targetDirectory.getCanonicalPath());
					
					// read the template
					inputReader = getTemplateReader(TBGTemplatesLocationsToExternalize[i]);
										
					// if the template could be opened
					if (inputReader != null) {
						// Generator errors are only printed by showErrors and never thrown, so the
						// remaining files are still generated.
						externalize(inputReader, outputWriter, acRow, generator);
						// close the input reader
						inputReader.close();
						// show the errors if any
						showErrors(generator.close());
					} else {
						throw new WBInputOutputException("ACFilesGenerator: can't open the template location: " +
												 TBGTemplatesLocationsToExternalize[i]);
      				}
						
				// Closing flushes the BufferedWriter; output written after the last flush is not
				// in the file until this runs.
				outputWriter.close();
				} // end for loop 
					
				// getting the instances table
				InstancesTable instancesTable = (InstancesTable) acRow.getTable();
			
				// getting the child instances
				TableRow[] acRowChilds = instancesTable.getChildInstances(acRow,null);
					
				// Children are handled in the order getChildInstances returns them. If one group
				// throws, the groups after it are skipped.
				for (int i=0; i<acRowChilds.length; i++) {
					
					// Only children whose entity has "AC Function Group" at column 1 are
					// processed; all other children are ignored.
					if (instancesTable.getEntity(acRowChilds[i]).getValueAt(1).equals("AC Function Group")) {
						// This also writes the files of each AC Function under the group, into the
						// package directory created above.
						generateACFunctionGroupFiles(acRowChilds[i]);
					}
				}	// end for loop to control the AC Function Group childs
				
				// reset the duplicated references warning flag
				TbgData.duplicatedReferencesWarningShowed = false;
		} else {
			JOptionPanel.showMessageDialog(DWide.getInstance(), 
									WorkbenchLanguage.getText(SECTION, PACKAGE_NAME_ERROR), 
									WorkbenchLanguage.getText(SECTION, AC_ERROR),
									0); 	
		}
		} catch (IOException ioexc) {
			throw new WBInputOutputException("ACFilesGenerator: " + ioexc.getMessage());
		} finally {
			closeStreams(inputReader, outputWriter);
		}
}

/** This method is the responsible for generating the AC Function classes
 * (adapter, strategy, request and result)
 * @throws WorkbenchException
 */
public void generateACFunctionFiles(TableRow acFunctionRow) throws WorkbenchException {


   Reader inputReader = null; 
   PrintWriter outputWriter = null;
   String[] entitiesToGenerate = null;
   String[] TBGTemplatesLocationsToExternalize = null;
   File[] filesToGenerate = null;
   File targetSubDirectory = null;	

	
	BufferedWriter bufferedWriter = null;
	FileWriter fileWriter = null;	
	Generator generator = null;
	
	// packageDirectory is an instance field. When an earlier call has already set it, it is reused
	// here and the AC row is never read again.
	try {						

		String acFunctionName = null;

		// Always 4 entities are going to be generated 		
		entitiesToGenerate = new String[4]; 
		TBGTemplatesLocationsToExternalize = new String[4];
		filesToGenerate = new File[4];
 		
		// if the package directory has not been filled
		if (packageDirectory == null || packageDirectory.equals("")){
			// get the table
			InstancesTable acInstancesTable = (InstancesTable) acFunctionRow.getTable();
			// obtain the AC function group parent
			TableRow acFunctionGroupParent = acInstancesTable.getInstanceParent(acFunctionRow);
			// from the function group parent, obtain the AC
			TableRow acRow = acInstancesTable.getInstanceParent(acFunctionGroupParent);
			// obtain the package name
			setPackageDirectory(getProperty(acRow,"packageName"));
			// validate the package directory 
			if (packageDirectory == null || packageDirectory.equals("")) {
				// This happens only when the AC, found as the parent of the function's group
				// parent, has no packageName.
				JOptionPanel.showMessageDialog(DWide.getInstance(), 
										WorkbenchLanguage.getText(SECTION, PACKAGE_NAME_ERROR), 
										WorkbenchLanguage.getText(SECTION, AC_ERROR),
										0); 	
									return;
													
			}
			
		}
	
		// This name becomes part of every file name below, so an empty name would give files such
		// as Adapter.java.
		acFunctionName = getProperty(acFunctionRow,"name");	

			if (acFunctionName == null || acFunctionName.equals("")) {					
				// The value at column 15 of the function row fills the placeholder of the message.
				JOptionPanel.showMessageDialog(DWide.getInstance(), 
										WorkbenchLanguage.getText(SECTION, AC_FUNCTION_NAME_ERROR, new String[] {acFunctionRow.getValueAt(15)}), 
										WorkbenchLanguage.getText(SECTION, AC_ERROR),
										0); 	
								return;												
			}
								
			// Create the target sub-directories joining the targetDirectory with the package name	
			targetSubDirectory = new File(targetDirectory.getCanonicalPath()+packageDirectory);
			targetSubDirectory.mkdirs();
			targetSubDirectory = new File(targetDirectory.getCanonicalPath()+packageDirectory+"\\internal\\adapter");
			targetSubDirectory.mkdirs();
			targetSubDirectory = new File(targetDirectory.getCanonicalPath()+packageDirectory+"\\internal\\strategy");
			targetSubDirectory.mkdirs();	
			targetSubDirectory = new File(targetDirectory.getCanonicalPath()+packageDirectory+"\\is");
			targetSubDirectory.mkdirs();								
		
			// The case 0 is related to the AC Function adapter class
			entitiesToGenerate[0] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_FUNCTION_ADAPTER_CLASS);
			TBGTemplatesLocationsToExternalize[0] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Function Adapter\\AC Function Adapter.tbg";
			// Example: package com.acme and function name Pay give
			// ...\com\acme\internal\adapter\PayAdapter.java.
			filesToGenerate[0] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\internal\\adapter\\" + acFunctionName + "Adapter.java");
				
			// The case 1 is related to the AC Function strategy class			
			entitiesToGenerate[1] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_FUNCTION_STRATEGY_CLASS);
			TBGTemplatesLocationsToExternalize[1] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Function Strategy\\AC Function Strategy.tbg";
			filesToGenerate[1] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\internal\\strategy\\" + acFunctionName + "Strategy.java");

			// The case 2 is related to the AC Function request class			
			entitiesToGenerate[2] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_FUNCTION_REQUEST_CLASS);
			TBGTemplatesLocationsToExternalize[2] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Interface Models Classes\\AC Interface Model Request class.tbg";
			filesToGenerate[2] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\is\\P" + acFunctionName + "Request.java");				

			// The case 3 is related to the AC Function result class			
			entitiesToGenerate[3] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_FUNCTION_RESULT_CLASS);
			TBGTemplatesLocationsToExternalize[3] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Interface Models Classes\\AC Interface Model Result class.tbg";
			filesToGenerate[3] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\is\\P" + acFunctionName + "Result.java");				
				
			// for each AC Function class to be generated
			for (int i=0; i<entitiesToGenerate.length; i++) {
									
				
				// instance a new Generator
				generator = new Generator();					

				// print the entity which is being generated to the console
				System.out.println (entitiesToGenerate[i]);
										
				// Create the target AC file 
				fileWriter = new FileWriter(filesToGenerate[i]);
				bufferedWriter = new BufferedWriter(fileWriter);
	
				// open a buffered writer
				outputWriter = new PrintWriter(bufferedWriter);
				// open the generator
				generator.open();
				// set the data writer folder
				generator.setDataWriterFolder(targetDirectory.getCanonicalPath());
					
				// read the template
				inputReader = getTemplateReader(TBGTemplatesLocationsToExternalize[i]);
										
				// if the template could be opened
				if (inputReader != null) {
					// Every template of a function is filled from the same function row.
					externalize(inputReader, outputWriter, acFunctionRow, generator);
					// close the input reader
					inputReader.close();
					// show the errors if any
					showErrors(generator.close());
				} else {
				throw new WBInputOutputException("ACFilesGenerator: can't open the template location: " +
												 TBGTemplatesLocationsToExternalize[i]);
      			}
						
				outputWriter.close();
				} // end for loop 				
				

	
		} catch (IOException ioexc) {			
			// IOExceptions from the path and file operations are rethrown with the same message.
			throw new WBInputOutputException("ACFilesGenerator: " + ioexc.getMessage());
		} finally {
			closeStreams(inputReader, outputWriter);
		}
}

/**
*	This method will generate the three java classes for each AC Function Group found 
* in the repository, and the files of its AC Function childs.
*/
private void generateACFunctionGroupFiles(TableRow acFunctionGroupRow) throws WorkbenchException {
	
	Reader inputReader = null; 
	PrintWriter outputWriter = null;
	String[] entitiesToGenerate = null;
	String[] TBGTemplatesLocationsToExternalize = null;
	File[] filesToGenerate = null;
	
	BufferedWriter bufferedWriter = null;
	FileWriter fileWriter = null;	
	
	Generator generator = null;
	
	// This method is reached only from generateACFiles, which has already created the package
	// directory, so no mkdirs is done here.
	try {
		String acFunctionName = null;
		
		// Always 3 entities are going to be generated 
		entitiesToGenerate = new String[3]; 
		TBGTemplatesLocationsToExternalize = new String[3];
		filesToGenerate = new File[3];
	
		// if the package directory has not been filled
		if (packageDirectory == null || packageDirectory.equals("")){
			// get the table
			InstancesTable acInstancesTable = (InstancesTable) acFunctionGroupRow.getTable();
			
			// obtain the package name from the AC parent
			setPackageDirectory(getProperty(acInstancesTable.getInstanceParent(acFunctionGroupRow),"packageName"));
			// validate the package directory 
			if (packageDirectory == null || packageDirectory.equals("")) {
				// The AC row is taken as the direct parent of the group.
				JOptionPanel.showMessageDialog(DWide.getInstance(), 
										WorkbenchLanguage.getText(SECTION, PACKAGE_NAME_ERROR), 
										WorkbenchLanguage.getText(SECTION, AC_ERROR),
										0); 	
									return;
													
			}
			
		}
	
		acFunctionName = getProperty(acFunctionGroupRow,"name");	

		if (acFunctionName == null || acFunctionName.equals("")) {							
			// Returning here also skips the group's AC Function children, so none of their files
			// are generated.
			JOptionPanel.showMessageDialog(DWide.getInstance(),
									WorkbenchLanguage.getText(SECTION, AC_FUNCTION_GROUP_NAME_ERROR, new String[] {acFunctionGroupRow.getValueAt(15)}),
									WorkbenchLanguage.getText(SECTION, AC_ERROR),
									0);  								
			return;						
		}
		
		// The case 0 is related to the AC interface class
		entitiesToGenerate[0] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_INTERFACE_CLASS);
		TBGTemplatesLocationsToExternalize[0] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Interface\\AC Interface.tbg";
		filesToGenerate[0] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\" + acFunctionName + ".java");
				
		// The case 1 is related to the AC interface bean class			
		entitiesToGenerate[1] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_INTERFACE_BEAN_CLASS);
		TBGTemplatesLocationsToExternalize[1] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Interface Bean\\AC Interface Bean.tbg";
		filesToGenerate[1] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\" + acFunctionName + "Bean.java");

		// The case 2 is related to the AC interface home class			
		entitiesToGenerate[2] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_INTERFACE_HOME_CLASS);
		TBGTemplatesLocationsToExternalize[2] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Interface Home\\AC Interface Home.tbg";
		filesToGenerate[2] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\" + acFunctionName + "Home.java");				
				
		// for each AC interface class to be generated
		for (int i=0; i<entitiesToGenerate.length; i++) {
									
				
			// instance a new Generator
			generator = new Generator();					

			// print the entity which is being generated to the console
			System.out.println (entitiesToGenerate[i]);
										
			// Create the target AC file 
			fileWriter = new FileWriter(filesToGenerate[i]);
			bufferedWriter = new BufferedWriter(fileWriter);
	
			// open a buffered writer
			outputWriter = new PrintWriter(bufferedWriter);
			// open the generator
			generator.open();
			// set the data writer folder
			generator.setDataWriterFolder(targetDirectory.getCanonicalPath());
					
			// read the template
			inputReader = getTemplateReader(TBGTemplatesLocationsToExternalize[i]);
										
			// if the template could be opened
			if (inputReader != null) {
				externalize(inputReader, outputWriter, acFunctionGroupRow, generator);
				// close the input reader
				inputReader.close();
				// show the errors if any
				showErrors(generator.close());
			} else {
			throw new WBInputOutputException("ACFilesGenerator: can't open the template location: " +
						TBGTemplatesLocationsToExternalize[i]);
			}
						
			outputWriter.close();
			} // end for loop 
	
			// getting the instances table
			InstancesTable acFunctionGroupInstancesTable = (InstancesTable) acFunctionGroupRow.getTable();
		
			// getting the child instances
			TableRow[] acFunctionGroupRowChilds = acFunctionGroupInstancesTable.getChildInstances(acFunctionGroupRow,null);
					
			// Files for the children are written only after all three group files have been
			// written.
			for (int i=0; i<acFunctionGroupRowChilds.length; i++) {
	

				// Only children whose entity has "AC Function" at column 1 get their function
				// files generated.
				if (acFunctionGroupInstancesTable.getEntity(acFunctionGroupRowChilds[i]).getValueAt(1).equals("AC Function")) {
					generateACFunctionFiles(acFunctionGroupRowChilds[i]);
				}
			}	// end for loop to control the AC Function childs
				
	} catch (IOException ioexc) {			
			throw new WBInputOutputException("ACFilesGenerator: " + ioexc.getMessage());
	} finally {
			closeStreams(inputReader, outputWriter);
	}
	
}

/**
*	This method will generate the three java classes for the AC Function Group selected 
* in the repository.
*/
public void generateOnlyACFunctionGroupFiles(TableRow acFunctionGroupRow) throws WorkbenchException {
	
	Reader inputReader = null; 
	PrintWriter outputWriter = null;
	String[] entitiesToGenerate = null;
	String[] TBGTemplatesLocationsToExternalize = null;
	File[] filesToGenerate = null;
	File targetSubDirectory = null;
	
	BufferedWriter bufferedWriter = null;
	FileWriter fileWriter = null;	
	
	Generator generator = null;
	
	// Unlike generateACFunctionGroupFiles, this writes only the three group classes; the functions
	// under the group are not visited.
	try {
		String acFunctionName = null;
		
		// Always 3 entities are going to be generated 
		entitiesToGenerate = new String[3]; 
		TBGTemplatesLocationsToExternalize = new String[3];
		filesToGenerate = new File[3];
	
		// if the package directory has not been filled
		if (packageDirectory == null || packageDirectory.equals("")){
			// get the table
			InstancesTable acInstancesTable = (InstancesTable) acFunctionGroupRow.getTable();
			
			// obtain the package name from the AC parent
			setPackageDirectory(getProperty(acInstancesTable.getInstanceParent(acFunctionGroupRow),"packageName"));
			// validate the package directory 
			if (packageDirectory == null || packageDirectory.equals("")) {
				JOptionPanel.showMessageDialog(DWide.getInstance(), 
										WorkbenchLanguage.getText(SECTION, PACKAGE_NAME_ERROR), 
										WorkbenchLanguage.getText(SECTION, AC_ERROR),
										0); 	
									return;
													
			}
			
		}
	
		acFunctionName = getProperty(acFunctionGroupRow,"name");	

	if (acFunctionName == null || acFunctionName.equals("")) {							
		JOptionPanel.showMessageDialog(DWide.getInstance(),
								WorkbenchLanguage.getText(SECTION, AC_FUNCTION_GROUP_NAME_ERROR, new String[] {acFunctionGroupRow.getValueAt(15)}),
								WorkbenchLanguage.getText(SECTION, AC_ERROR),
								0);  								
		return;						
	}								
		// Create the target sub-directory joining the targetDirectory with the package name	
		targetSubDirectory = new File(targetDirectory.getCanonicalPath()+packageDirectory);
			targetSubDirectory.mkdirs();
												
		
		// The case 0 is related to the AC interface class
		entitiesToGenerate[0] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_INTERFACE_CLASS);
		TBGTemplatesLocationsToExternalize[0] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Interface\\AC Interface.tbg";
		filesToGenerate[0] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\" + acFunctionName + ".java");
				
		// The case 1 is related to the AC interface bean class			
		entitiesToGenerate[1] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_INTERFACE_BEAN_CLASS);
		TBGTemplatesLocationsToExternalize[1] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Interface Bean\\AC Interface Bean.tbg";
		filesToGenerate[1] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\" + acFunctionName + "Bean.java");

		// The case 2 is related to the AC interface home class			
		entitiesToGenerate[2] = WorkbenchLanguage.getText(SECTION, GENERATING_AC_INTERFACE_HOME_CLASS);
		TBGTemplatesLocationsToExternalize[2] = ACGeneratorTemplatesLocation + "\\javaFiles\\AC Interface Home\\AC Interface Home.tbg";
		filesToGenerate[2] = new File(targetDirectory.getCanonicalPath() + packageDirectory + "\\" + acFunctionName + "Home.java");				
				
		// for each AC interface class to be generated
		for (int i=0; i<entitiesToGenerate.length; i++) {
									
				
			// instance a new Generator
			generator = new Generator();					

			// print the entity which is being generated to the console
			System.out.println (entitiesToGenerate[i]);
										
			// Create the target AC file 
			fileWriter = new FileWriter(filesToGenerate[i]);
			bufferedWriter = new BufferedWriter(fileWriter);
	
			// open a buffered writer
			outputWriter = new PrintWriter(bufferedWriter);
			// open the generator
			generator.open();
			// set the data writer folder
			generator.setDataWriterFolder(targetDirectory.getCanonicalPath());
					
			// read the template
			inputReader = getTemplateReader(TBGTemplatesLocationsToExternalize[i]);
										
			// if the template could be opened
			if (inputReader != null) {
				externalize(inputReader, outputWriter, acFunctionGroupRow, generator);
				// close the input reader
				inputReader.close();
				// show the errors if any
				showErrors(generator.close());
			} else {
			throw new WBInputOutputException("ACFilesGenerator: can't open the template location: " +
						TBGTemplatesLocationsToExternalize[i]);
			}
						
			outputWriter.close();
			} // end for loop 			
				
	} catch (IOException ioexc) {			
			throw new WBInputOutputException("ACFilesGenerator: " + ioexc.getMessage());
	} finally {
			closeStreams(inputReader, outputWriter);
	}
	
}

/**
 * Get the value for a specific attribute keyword.
 *
 * @param row The row whose properties are searched
 * @param attribute The attribute keyword
 *
 * @return the attribute value
 */
private String getProperty(TableRow row, String attribute) {

    // Returns null when no property matches or when the repository lookup throws. Callers treat
    // null the same as an empty value.
    String attributeValue = null;

    try {
        InstancesTable table = (InstancesTable) row.getTable();
       
        // The attribute definitions of the properties are kept in the repository's PROPERTIES
        // table.
        PropertiesTable propertiesTable = (PropertiesTable) row.getTable().getRepository().getTable("PROPERTIES");
        TableRow properties[] = table.getProperties(row);

        for (int i = 0; i < properties.length; i++) {
            // The attribute name is compared at column 2 of the attribute row, and the value is
            // taken from column 1 of the property row. The first match wins.
            if (propertiesTable.getAttribute(properties[i]).getValueAt(2).equals(attribute)) {
                attributeValue = properties[i].getValueAt(1);
                break;
            }
        }
    } catch (WorkbenchException exception) {
        exception.printStackTrace();
    }

    return attributeValue;
}

	/**
	 * Gets a Reader for a template document.
	 * 
	 * @param TBGTemplatesLocation The template's location
	 *
	 * @return Reader
	 */
	private Reader getTemplateReader(String TBGTemplatesLocation)
		throws WBInputOutputException {

		Reader reader = null;

		// A null result means the template could not be obtained; the callers turn that into an
		// exception naming the location.
		try {

			// if the TBG templates location is null
			if (TBGTemplatesLocation == null) {
				// return null
				return null;
			}

			// if the TBG templates location is a URL
			if (TypeValidator.isURL(TBGTemplatesLocation)) {
				// instance a URLTypeConnection
				URLTypeConnection urlConn =
					new URLTypeConnection(TBGTemplatesLocation, false);

				// get the URLTypeConnection's input stream
				InputStream templateInputStream = urlConn.getInputStream();
				// set the parent
				urlConn.setParent(DWide.getInstance());

				// if the template's input stream is not null
				if (templateInputStream != null) {
					// return the corresponding reader
					reader = new BufferedReader(new InputStreamReader(templateInputStream));
					// The reader wraps the stream of the URL connection, and the callers close it
					// through the reader.
					return reader;
				} else {
					// else return null
					return null;
				}

			} else { // if the TBG templates location is not a URL

				// Template locations that are not URLs are treated as local file paths.
				File templateFile = new File(TBGTemplatesLocation);

				// A missing path and a path that names a directory are both reported as "not
				// found".
				if (templateFile.exists() && templateFile.isFile()) {

					if (templateFile.canRead()) {
						// instance a new FileReader 
						reader = new BufferedReader(new FileReader(templateFile));
						return reader;
					} else {
						// An existing but unreadable file is reported with its own message,
						// separate from the not-found case.
						throw new WBInputOutputException("ACFilesGenerator: The template file " + TBGTemplatesLocation + " can't be read\n");
					}

				} else { // if the template file does not exists

					throw new WBInputOutputException("ACFilesGenerator: Template file " + TBGTemplatesLocation + " not found\n");

				}
			}
		} catch (FileNotFoundException fileNotFoundExeception) {
			// FileReader can still fail after the checks above, for example if the file is removed
			// in between; this is reported as unreadable.
			throw new WBInputOutputException("ACFilesGenerator: The template file " + TBGTemplatesLocation + " can't be read\n");
		} // end catch

	}
	
	/**
	 * Closes the template reader and the output writer if they were opened.
	 */
	private void closeStreams(Reader reader, Writer writer) {
		if (writer != null) {
			try { writer.close(); } catch (IOException exception) { }
		}
		if (reader != null) {
			try { reader.close(); } catch (IOException exception) { }
		}
	}

	/**
 	 * Method setPackageDirectory.
 	 * @param packageName the package name, turned into a directory path
 	 */
	private void setPackageDirectory(String packageName) {
		
		// a missing package name leaves the package directory unset
		if (packageName == null || packageName.equals("")) {
			// null here is what makes the generate methods show the package name dialog and stop.
			packageDirectory = null;
			return;
		}
		// The leading separator lets the result be appended directly to a canonical path.
		// Example: com.acme.ac becomes \com\acme\ac when the separator is a backslash.
		packageDirectory = File.separator + packageName.replace('.',File.separatorChar);
	}
	
	/**
	 * Shows if there were any errors that might have ocurred 
	 * during the generation.
	 *
	 * @param errors String Array
	 */
	private void showErrors(String errors[]) {
	
	    // A null array from Generator.close means there is nothing to report. Errors go to
	    // standard error and never stop generation.
	    if (errors != null) {
	        for (int i = 0; i < errors.length; i++) {
	            System.err.println(errors[i]);
	        }
	        
	    }

	} 


	
}
