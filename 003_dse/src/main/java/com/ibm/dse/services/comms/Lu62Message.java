/*
 * Holds the result of one Lu62 read: a character buffer plus its received length, the
 * data-received type, a status code, a request-to-send flag and the conversation status, beside
 * the fields inherited from CCMessage. The received length decides how much of the buffer counts
 * as data. getBuffer, addBuffer and toString read through it, while setBuffer replaces the array
 * without touching it.
 */
package com.ibm.dse.services.comms;

public class Lu62Message extends CCMessage
{
  public int fieldRequestedLength = 0;
  public int fieldReceivedLength = 0;
  public int fieldDataReceivedType = 0;
  public int fieldStatusReceived = 0;
  public boolean fieldRequestToSendReceived = false;
  public char[] fieldBuffer;
  /**
   * Starts as "RESET", the same text as Lu62ConversationService.RESET.
   */
  public String fieldConversationStatus = "RESET";

  /**
   * Appends after the counted text and grows the length to match. For example, with array "abcXY"
   * and length 3, addBuffer("de") stores "abcde" and sets the length to 5, dropping the uncounted
   * "XY".
   */
  public void addBuffer(String aData)
  {
    setBuffer(getBuffer() + aData);
    setReceivedLength(getReceivedLength() + aData.length());
  }

  private static void reserved()
  {
  }

  /**
   * Copies every field through its accessor. The buffer comes from getBuffer, so only the counted
   * characters reach the new array, and the length copied two lines later matches it exactly.
   */
  public static Lu62Message fromVTFLu62Message(Lu62Message aMessage)
  {
    Lu62Message lu62Message = new Lu62Message();
    lu62Message.setBuffer(aMessage.getBuffer());
    lu62Message.setDataReceivedType(aMessage.getDataReceivedType());
    lu62Message.setReceivedLength(aMessage.getReceivedLength());
    lu62Message.setRequestedLength(aMessage.getRequestedLength());
    lu62Message.setRequestToSendReceived(aMessage.getRequestToSendReceived());
    lu62Message.setStatusReceived(aMessage.getStatusReceived());
    lu62Message.setConversationStatus(aMessage.getConversationStatus());
    lu62Message.setReceiveRC(aMessage.getReceiveRC());
    lu62Message.setDataReceived(aMessage.getDataReceived());
    lu62Message.setTimeout(aMessage.getTimeout());
    lu62Message.setDataSent(aMessage.getDataSent());
    return lu62Message;
  }

  /**
   * Returns the first receivedLength characters; a buffer that was never set reads as empty. A
   * length greater than the array throws.
   */
  public String getBuffer()
  {
    if (fieldBuffer == null)
      return "";
    return String.copyValueOf(fieldBuffer).substring(0, getReceivedLength());
  }

  public String getConversationStatus()
  {
    return fieldConversationStatus;
  }

  public int getDataReceivedType()
  {
    return fieldDataReceivedType;
  }

  public int getReceivedLength()
  {
    return fieldReceivedLength;
  }

  public int getRequestedLength()
  {
    return fieldRequestedLength;
  }

  public boolean getRequestToSendReceived()
  {
    return fieldRequestToSendReceived;
  }

  public int getStatusReceived()
  {
    return fieldStatusReceived;
  }

  /**
   * Allocates a zero-filled array but leaves the received length unchanged. A negative size or a
   * memory failure is caught and printed, and the previous array is kept.
   */
  public void newBuffer(int aBufferLength)
  {
    try
    {
      fieldBuffer = new char[aBufferLength];
    }
    catch (Throwable exceptionObject)
    {
      // Consume the exception...
      System.err.println("Exception creating fieldBuffer property.");
    }
  }

  /**
   * Replaces the array only, so the received length must be set separately: getBuffer returns just
   * that many characters, which is "" while the length is still 0.
   */
  public void setBuffer(String newBuffer)
  {
    fieldBuffer = new String(newBuffer).toCharArray();
  }

  public void setConversationStatus(String aStatus)
  {
    fieldConversationStatus = aStatus;
  }

  public void setDataReceivedType(int newFieldDataReceivedType)
  {
    fieldDataReceivedType = newFieldDataReceivedType;
  }

  public void setReceivedLength(int dataReceivedLength)
  {
    fieldReceivedLength = dataReceivedLength;
  }

  public void setRequestedLength(int newFieldRequestedLength)
  {
    fieldRequestedLength = newFieldRequestedLength;
  }

  public void setRequestToSendReceived(boolean newFieldRequestToSendReceived)
  {
    fieldRequestToSendReceived = newFieldRequestToSendReceived;
  }

  public void setStatusReceived(int newFieldStatusReceived)
  {
    fieldStatusReceived = newFieldStatusReceived;
  }

  public String toString()
  {
    String msg = "<Lu62Message ";
    msg += "conversationStatus=" + getConversationStatus() + " ";
    msg += "receivedLength=" + getReceivedLength() + " ";
    msg += "dataReceivedType=" + getDataReceivedType() + " ";
    msg += "statusReceived=" + getStatusReceived() + " ";
    // getBuffer never returns null, so a null fieldBuffer is tested first; then only the length
    // test decides.
    if (fieldBuffer != null && getBuffer().length() > 0)
    {
      msg += "buffer =" + getBuffer() + " ";
    }
    msg += ">";
    return msg;
  }
}
