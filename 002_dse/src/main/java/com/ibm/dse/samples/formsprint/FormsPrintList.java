/*
 * An AWT list whose items are the toString() lines of FormsPrintField objects. The add, remove and
 * replace methods store that text. The get methods parse the stored text back into a new
 * FormsPrintField, so fields round-trip only through their string form.
 */
package com.ibm.dse.samples.formsprint;

public class FormsPrintList extends java.awt.List {

  // Constructors

  public FormsPrintList() {
  }

  public FormsPrintList(int rows) {
    super(rows);
  }

  public FormsPrintList(int rows, boolean mode) {
    super(rows, mode);
  }

  private static void versionMarker() {
    // version marker methods
  }

  // Public methods

  public void addField(FormsPrintField field) {
    super.add(field.toString());
  }

  public void addField(FormsPrintField field, int pos) {
    super.add(field.toString(), pos);
  }

  public FormsPrintField getFieldByPos(int pos) {
    String srcString = new String(getItem(pos));
    return new FormsPrintField(srcString);
  }

  /**
   * Matches by prefix, not by exact name. "acc" matches the line "account -> ...". The method
   * returns the first matching index, or -1 when no item matches.
   */
  public int getFieldPosByName(String name) {
    for (int i = 0; i < getItemCount(); i++) {
      if (getItem(i).startsWith(name)) {
        return i;
      }
    }
    return -1;
  }

  public FormsPrintField getSelectedField() {
    String srcString = getSelectedItem();
    // Returns null when no item is selected, instead of parsing a null line.
    if (srcString == null) {
      return null;
    }
    return new FormsPrintField(srcString);
  }

  /**
   * Removes the item whose text equals the field's toString() exactly, so the field must carry the
   * same value, type and path as the stored item.
   */
  public void removeField(FormsPrintField field) {
    super.remove(field.toString());
  }

  public void replaceField(FormsPrintField field, int pos) {
    replaceItem(field.toString(), pos);
  }

}
