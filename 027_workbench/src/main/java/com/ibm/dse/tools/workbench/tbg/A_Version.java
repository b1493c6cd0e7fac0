/*
 * Returns a hard-coded table pairing each class of this package with a tag string.
 */
package com.ibm.dse.tools.workbench.tbg;

public class A_Version {

    private static void version6307C406() {};
    public static String[] versions()
    {
        // Index 0 holds the tag of this class itself. After it, odd indices hold class names and
        // the next even index holds that class's tag, e.g. Generator at 3 with its tag at 4.
        return new String[] {"6307C406_.0", "DefaultTbgTags", "5530N400_.0", "Generator","6307C406_.0", "TagAssertion","5530N400_.0", "TagBr","5530N400_.0", "TagBreak","5530N400_.0", "TagComment","5530N400_.0", "TagGetInstance","6307C406_.0", "TagIf","6307C406_.0", "TagInclude","6307C406_.0", "TagLoop","6307C406_.0", "TagProcessor","5530N400_.0", "TagSet","6307C406_.0", "TagSubst","6307C406_.0", "TbgContext","6307C406_.0", "TbgData","6307C406_.0", "TbgException","5530N400_.0", "TbgLoop","6307C406_.0", "TbgNames","5530N400_.0", "TbgParser","5530N400_.0", "TbgTagParser","6307C406_.0", "TbgTags","5530N400_.0", "TbgValidator","5530N400_.0", "TbgVariables","6307C406_.0", "TbgWriter","5530N400_.0" };
    }
}
