package com.ibm.dse.base;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This interface is implemented by all objects that are serializable in BTF
 */
public interface BTFSerializable{
   /**
    * Whatever this writes must be read back in the same order by readObjectSerializable.
    */
   public void writeObjectSerializable(ObjectOutputStream oos) throws IOException;
   public void readObjectSerializable(ObjectInputStream ois) throws IOException;
}
