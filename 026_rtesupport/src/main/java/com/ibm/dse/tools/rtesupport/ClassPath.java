package com.ibm.dse.tools.rtesupport;

import java.io.File;
import java.util.StringTokenizer;

/**
 * The contents of one class path: its directories, the toolkit's jars, the other jars and the
 * files under the directories, each kept in a registry.
 */
public class ClassPath {

    private String classPath;

    private Registry dirRegistry = new Registry() {
        public void register(String data) {
            items.addElement(new RDirectory(data));
        }
    };
    private Registry bttJarRegistry = new Registry() {
        public void register(String data) {
            items.addElement(new RJar(data));
        }
    };
    private Registry jarRegistry = new Registry() {
        public void register(String data) {
            items.addElement(new RJar(data));
        }
    };
    private Registry fileRegistry = new Registry() {
        public void register(String data) {
            items.addElement(new RFile(data));
        }
    };

    /**
     * Creates the class path of the given string, its entries separated by the platform's path
     * separator.
     *
     * @param classPath String
     */
    public ClassPath(String classPath) {
        this.classPath = classPath;
    }

    /**
     * Registers each entry of the class path: a directory with every file under it, a jar or zip
     * file as a toolkit jar when its plain name is in the toolkit's list, else as another jar.
     * Entries that do not exist are left out.
     */
    public void registerAll() {
        StringTokenizer entries = new StringTokenizer(classPath, Settings.CLASSPATH_SEPARATOR);
        while (entries.hasMoreTokens()) {
            String entry = entries.nextToken().trim();
            File file = new File(entry);
            if (file.isDirectory()) {
                dirRegistry.register(entry);
                registerFiles(file);
            } else if (file.isFile()) {
                String name = file.getName().toLowerCase();
                if (!name.endsWith("." + Settings.JAR_TYPE) && !name.endsWith("." + Settings.ZIP_TYPE))
                    continue;
                if (isBttJar(file.getName()))
                    bttJarRegistry.register(entry);
                else
                    jarRegistry.register(entry);
            }
        }
    }

    /**
     * Registers the files under the directory and its subdirectories.
     */
    private void registerFiles(File directory) {
        File[] items = directory.listFiles();
        if (items == null)
            return;
        for (int i = 0; i < items.length; i++) {
            if (items[i].isDirectory())
                registerFiles(items[i]);
            else
                fileRegistry.register(items[i].getPath());
        }
    }

    /**
     * Tells whether the plain file name is one of the toolkit's jars.
     */
    private boolean isBttJar(String name) {
        for (int i = 0; i < Settings.BTT_JAR_LIST.length; i++) {
            if (Settings.BTT_JAR_LIST[i].equalsIgnoreCase(name))
                return true;
        }
        return false;
    }

    /**
     * Returns the registry of the directories.
     *
     * @return Registry
     */
    public Registry getDirRegistry() {
        return dirRegistry;
    }

    /**
     * Returns the registry of the toolkit's jars.
     *
     * @return Registry
     */
    public Registry getBttJarRegistry() {
        return bttJarRegistry;
    }

    /**
     * Returns the registry of the other jars.
     *
     * @return Registry
     */
    public Registry getJarRegistry() {
        return jarRegistry;
    }

    /**
     * Returns the registry of the files under the directories.
     *
     * @return Registry
     */
    public Registry getFileRegistry() {
        return fileRegistry;
    }
}
