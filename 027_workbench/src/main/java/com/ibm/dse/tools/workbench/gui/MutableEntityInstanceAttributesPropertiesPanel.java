/*
 * Shows, inside a card layout, either an instance-properties table panel or an entity-attributes
 * table panel for the current table row. The constructor builds both child panels through their
 * lazy getters and adds them as cards, instance panel first and entity panel last. setTableRow
 * then picks the card by the type of the row's table, hands the row to that panel and clears the
 * other. Listener registration, flush and synchronize go to both child panels, so these calls rely
 * on initialize having filled the two fields.
 */
package com.ibm.dse.tools.workbench.gui;

import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.RepositoryException;
import com.ibm.dse.tools.workbench.base.TableRow;

import java.awt.CardLayout;

import javax.swing.JPanel;

public class MutableEntityInstanceAttributesPropertiesPanel extends JPanel
    implements DWChangeNotifier {
    private static final String COPYRIGHT =
        "Licensed Materials - Property of Example 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
    /**
     * Created by getEntityAttributesTablePanel; initialize adds it as the last card, which
     * setTableRow shows for rows whose table is not an InstancesTable.
     */
    private EntityAttributesTablePanel
        ivjEntityAttributesTablePanel =
            null;
    /**
     * Added first by initialize, so layout.first in setTableRow selects it for rows of an
     * InstancesTable.
     */
    private InstancePropertiesTablePanel
        ivjInstancePropertiesTablePanel =
            null;
    protected TableRow tableRow = null;
    public MutableEntityInstanceAttributesPropertiesPanel() {
        super();
        initialize();
    }
    // Unused marker method.
    private static void reserved() {}
    /**
     * The same listener goes on both child panels, so a change in either card reaches it whichever
     * card is showing.
     */
    public void addChangeListener(DWChangeListener listener) {
        ivjEntityAttributesTablePanel.addChangeListener(listener);
        ivjInstancePropertiesTablePanel.addChangeListener(listener);
    }
    /**
     * @exception com.ibm.dse.tools.workbench.base.RepositoryException 
     */
    public void flush() throws RepositoryException {

        // A child is flushed only when it holds a row; after setTableRow at most one child holds a
        // row, so normally only the visible card writes its edits.
        if (ivjInstancePropertiesTablePanel.getInstance() != null) {
            ivjInstancePropertiesTablePanel.flushProperties();
        }

        if (ivjEntityAttributesTablePanel.getEntity() != null) {
            ivjEntityAttributesTablePanel.flushAttributes();
        }
    }
    public EntityAttributesTablePanel getEntityAttributesTablePanel() {
        // Built on the first call only; if construction throws, the exception is printed, null is
        // returned and the next call tries again.
        if (ivjEntityAttributesTablePanel == null) {
            try {
                ivjEntityAttributesTablePanel = new EntityAttributesTablePanel();
                ivjEntityAttributesTablePanel.setName("EntityAttributesTablePanel");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjEntityAttributesTablePanel;
    }
    public InstancePropertiesTablePanel getInstancePropertiesTablePanel() {
        if (ivjInstancePropertiesTablePanel == null) {
            try {
                ivjInstancePropertiesTablePanel = new InstancePropertiesTablePanel();
                ivjInstancePropertiesTablePanel.setName("InstancePropertiesTablePanel");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjInstancePropertiesTablePanel;
    }
    public TableRow getTableRow() {
        return tableRow;
    }
    /**
     * Prints the exception to the system console
     */
    private void handleException(Throwable e) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        e.printStackTrace(System.out);
    }
    /**
     * Initializes the panel and its card layout
     */
    private void initialize() {
        try {
            setName("MutableEntityInstanceAttributesPropertiesPanel");
            setLayout(new CardLayout());
            setSize(160, 120);
            // Order matters: the instance panel is added first and the entity panel second, which
            // is what layout.first and layout.last in setTableRow reach; each card's key is the
            // child's name.
            add(
                getInstancePropertiesTablePanel(),
                getInstancePropertiesTablePanel().getName());
            add(
                getEntityAttributesTablePanel(),
                getEntityAttributesTablePanel().getName());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    public void removeChangeListener(DWChangeListener listener) {
        ivjEntityAttributesTablePanel.removeChangeListener(listener);
        ivjInstancePropertiesTablePanel.removeChangeListener(listener);
    }
    public void setTableRow(TableRow tableRow) {

        this.tableRow = tableRow;
        CardLayout layout = (CardLayout) getLayout();

        // A null row clears both panels but leaves whichever card was showing; a row of an
        // InstancesTable shows the first card, and a row of any other table shows the last.
        if (this.tableRow == null) {
            ivjInstancePropertiesTablePanel.setInstance(null);
            ivjEntityAttributesTablePanel.setEntity(null);
        } else if (this.tableRow.getTable() instanceof InstancesTable) {
            layout.first(this);
            ivjInstancePropertiesTablePanel.setInstance(this.tableRow);
            ivjEntityAttributesTablePanel.setEntity(null);
        } else {
            // Entities
            layout.last(this);
            ivjInstancePropertiesTablePanel.setInstance(null);
            ivjEntityAttributesTablePanel.setEntity(this.tableRow);
        }
    }
    public void synchronize() {
        ivjEntityAttributesTablePanel.synchronize();
        ivjInstancePropertiesTablePanel.synchronize();
    }
}
