package com.ibm.dse.base;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Decorator that turns a string into raw deflate data on addDecoration and back into text on
 * removeDecoration. Both directions run the text through UTF-8 and carry the compressed bytes as
 * ISO-8859-1 chars, one char a byte.
 */
public class  Compressor extends  FormatDecorator
{

    /**"default" Compression Level for the compressor.
     */
    public static final byte DEFAULT_COMPRESSION = -1;

    public static final int DEFAULT_BUFFER_SIZE = 512;
    protected int bufferSize = DEFAULT_BUFFER_SIZE;

    public static final boolean REUTILIZABLE = true;

    public  Compressor( )
    {
        super();
        setReutilizable(REUTILIZABLE);
    }
    public  Compressor( String name ) throws java.io.IOException
    {
        super();
        setName(name);
        readExternal();
        setReutilizable(REUTILIZABLE);
    }
    /**
     * Compresses the given string.
     *
     * @return java.lang.String
     * @param string java.lang.String
     * @exception com.ibm.dse.base.DSEInvalidArgumentException if the string is null or empty, or cannot be converted.
     */
    public String addDecoration(String  string)
    throws com.ibm.dse.base.DSEInvalidArgumentException
    {
        // Null and empty input are both rejected, so there is always at least one byte to
        // compress.
        if((string == null) || (string.length() == 0))
        {
            throw new DSEInvalidArgumentException(DSEException.harmless,
            "null", "InvalidArgument (addDecoration: "+string+" (converter error)"+
            ". Format: "+getName()+", DataElement: "+getDataElementName()+", Decorator: "+"Compressor"+
            ", Process: addDecoration");
        }

        byte[] bytes = null;
        try
        {
            bytes = string.getBytes("UTF8");
        }
        catch(UnsupportedEncodingException e)
        {
            throw new DSEInvalidArgumentException(DSEException.harmless,
                "getBytes(UTF8)", "InvalidArgument (addDecoration: "+string+" (converter error)"+
                ". Format: "+getName()+", DataElement: "+getDataElementName()+", Decorator: "+"Compressor"+
                ", Process: addDecoration");
        }

        //Start the compressor
        ByteArrayOutputStream compressedOut= new ByteArrayOutputStream();

        // The true flag writes raw deflate data with no zlib header or checksum. removeDecoration
        // has to build its Inflater with nowrap set as well, or it cannot read this output.
        Deflater compressor= new Deflater(DEFAULT_COMPRESSION,true);
        byte compressedBuffer[]= new byte[DEFAULT_BUFFER_SIZE];

        if (!compressor.finished())
        {
            compressor.setInput(bytes,0,bytes.length);
            // Keeps deflating until the deflater asks for more input. A 512-byte buffer may need
            // several passes.
            while (!compressor.needsInput())
            {
                int p=compressor.deflate(compressedBuffer,0,compressedBuffer.length);
                if (p>0) compressedOut.write(compressedBuffer,0,p);
            }
        }
        //Ending compression job (copying leaking bytes)
        compressor.finish();
        // After finish() the deflater still holds buffered output. Deflating until finished()
        // flushes it; stopping earlier would cut the stream short.
        while (!compressor.finished())
        {
            int p=compressor.deflate(compressedBuffer,0,compressedBuffer.length);
            if (p>0) compressedOut.write(compressedBuffer,0,p);
        }
        compressor.end();

        try
        {
            return compressedOut.toString("ISO8859_1");
        }
        catch(UnsupportedEncodingException e)
        {
            throw new DSEInvalidArgumentException(DSEException.harmless,
                "toString(ISO8859_1)", "InvalidArgument (addDecoration: "+string+" (converter error)"+
                ". Format: "+getName()+", DataElement: "+getDataElementName()+", Decorator: "+"Compressor"+
                ", Process: addDecoration");
        }
    }
    public Object initializeFrom(Tag tag)
    {
        return this;
    }
    /**
     * Inflates into b, feeding the inflater from in when it needs more input.
     * Returns -1 when the inflater is finished or needs a dictionary.
     */
    private int read(byte[] b, int index, int length, InputStream in, Inflater inflater, byte[] buffer)
    throws java.util.zip.DataFormatException
    {
        int n;
        try
        {
            n=0;
            // inflate returns 0 when it is finished, needs a dictionary or has run out of input.
            // Only the last case is handled by refilling, up to buffer.length bytes at a time.
            while ((n = inflater.inflate(b, index, length)) == 0)
            {
                if (inflater.finished() || inflater.needsDictionary())
                {
                    return -1;
                }
                else if (inflater.needsInput())
                {
                    int len = in.read(buffer, 0, buffer.length);
                    if (len == -1)
                    {
                        // Running out of bytes before the stream ends is caught below like any
                        // IOException and rethrown as a DataFormatException, so truncated input
                        // raises an error.
                        throw new EOFException("Unexpected EOF.... Format: "+getName()+", DataElement: "+ getDataElementName()+", Decorator: "+"Compressor"+", Process: read");
                    }
                    inflater.setInput(buffer, 0, len);
                }
            }
            return n;
        }
        catch (IOException ex)
        {
            // The I/O error is printed and rethrown as a DataFormatException.
            System.out.println(ex.getMessage());
            throw new java.util.zip.DataFormatException(ex.getMessage());
        }
    }

    /**
     * Decompresses the given string.
     *
     * @return java.lang.String
     * @param string java.lang.String
     * @exception com.ibm.dse.base.DSEInvalidArgumentException if the string cannot be converted or decompressed.
     */
    public String removeDecoration(String string)
    throws com.ibm.dse.base.DSEInvalidArgumentException
    {
        // Raw mode matches the nowrap Deflater in addDecoration.
        Inflater inflater= new Inflater(true);
        try
        {
            byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
            byte[] bytes = null;
            try
            {
                bytes = string.getBytes("ISO8859_1");
            }
            catch(UnsupportedEncodingException e)
            {
                throw new DSEInvalidArgumentException(DSEException.harmless,
                    "getBytes(ISO8859_1)", "InvalidArgument (removeDecoration: "+string+" (converter error)"+
                    ". Format: "+getName()+", DataElement: "+getDataElementName()+", Decorator: "+"Compressor"+
                    ", Process: removeDecoration");
            }

            byte[] b = new byte[100];
            int n;
            ByteArrayOutputStream de= new ByteArrayOutputStream();
            ByteArrayInputStream compressedIn= new ByteArrayInputStream(bytes);
            PushbackInputStream in= new PushbackInputStream((InputStream)compressedIn,bufferSize);

           // Each call yields at most 100 decoded bytes. The chunks are gathered as bytes and turned
           // into text once at the end, so a character split across chunks stays whole.
           while((n=read(b,0,b.length,in,inflater,buffer))!=-1)
           {
                de.write(b,0,n);
                b= new byte[100];
            }
            return de.toString("UTF8");
        }
        catch(java.util.zip.DataFormatException e)
        {
                throw new DSEInvalidArgumentException(DSEException.harmless,
                e.getMessage(), "InvalidArgument (removeDecoration: "+string+" (converter error)"+
                ". Format: "+getName()+", DataElement: "+getDataElementName()+", Decorator: "+"Compressor"+
                ", Process: removeDecoration");
        }
        catch(UnsupportedEncodingException e)
        {
            throw new DSEInvalidArgumentException(DSEException.harmless,
                "getBytes(UTF8)", "InvalidArgument (removeDecoration: "+string+" (converter error)"+
                ". Format: "+getName()+", DataElement: "+getDataElementName()+", Decorator: "+"Compressor"+
                ", Process: removeDecoration");
        }
        finally
        {
            inflater.end();
        }
    }

    /**
     * Convert this object to a set of java.lang.String representation suitable for showing it
     * to the end user.
     */
    public Vector toStrings()
    {
        Vector strings = new Vector();
        if (getDecorated() != null){
            // The decorated format's lines come first, followed by this decorator's own tag.
            strings.add( getDecorated().toStrings() );
        }
        strings.addElement( "<"+getTagName()+" >" );
        return strings;
    }
}
