/*
 * Defines the menu action for clearing conditional formatting rules, and supplies the base
 * CalcAction with its localized menu text, a first-character mnemonic and an icon path that is
 * dropped in simple mode.
 */
package com.tf.calc.view.action;

import java.awt.event.ActionEvent;

import com.tf.calc.ctrl.ConditionalFormatType;
import com.tf.calc.doc.MnemonicResources;
import com.tf.calc.doc.StringResources;
import com.tf.common.manager.EnvironmentManager;
import com.tf.cvcalc.ctrl.AvailabilityType;
import com.tf.cvcalc.ctrl.EditableType;
import com.tf.cvcalc.view.ui.CalcAction;
import com.tf.cvcalc.view.ui.DocumentOpenType;
import com.tf.cvcalc.view.ui.WritableType;

public class ClearCondFormatRulesAction extends CalcAction {
    
    public static final String ACTION_NAME = "format/conditional formatting/clear rules";
    
    /**
     * Shared instance, built with the editable, document-open, writable and conditional-format
     * availability types, which are passed to the base constructor.
     */
    public static final ClearCondFormatRulesAction INSTANCE = new ClearCondFormatRulesAction(
            new AvailabilityType[] { EditableType.INSTANCE, DocumentOpenType.INSTANCE, WritableType.INSTANCE,
                    ConditionalFormatType.INSTANCE });
    
    public ClearCondFormatRulesAction(AvailabilityType[] availableTypes) {
        super("format/conditional formatting/clear rules", availableTypes);
    }
    
    public void actionPerformed(ActionEvent e) {
        
    }
    
    protected int getMnemonic() {
        // Uses the first character of the localized mnemonic string, so an empty resource string
        // would throw StringIndexOutOfBoundsException.
        return MnemonicResources.getString("ID_MNEMONIC_MENU_FORMAT_CONDITIONAL_FORMATTING_CLEAR_RULES").charAt(0);
    }

    protected String getIconPath() {
        // In simple mode null is returned instead of the image path.
        if(EnvironmentManager.isSimpleMode()) {
            return null;
        }
        return "com/tf/calc/view/images/calc_cf_clearRules.png";
    }

    protected String getDescription() {
        return null;
    }

    protected String getTooltip() {
        return null;
    }
    
    protected String getMenuText() {
        return StringResources.getString("ID_MENU_ITEM_CONDITIONAL_FORMATTING_CLEAR_RULES");
    }

}
