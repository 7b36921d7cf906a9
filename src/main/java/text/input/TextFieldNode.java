/*
 * Describes an editable text field to accessibility services and commits replacement text.
 * applySemantics publishes the current text, substitution text, selection range and IME action. It
 * also registers actions whose availability depends on enabled, readOnly and whether the selection
 * is collapsed. commitText is the write path: it refuses changes when the field is read-only or
 * disabled, and otherwise builds a new Panel value that it passes to the editor's update callback.
 */
package text.input;

import common.InputMode;
import common.InputModes;

import editor.EditorState;
import editor.StateCallback;

import node.ModifierNodeBase;
import node.SemanticsModifier;

import keyboard.KeyboardController;

import focus.KeyboardFocusHolder;

import app.driver.ui.RideUiUtils;

import semantics.AccessibilityAction;
import semantics.SemanticsActions;
import semantics.SemanticsConfiguration;
import semantics.SemanticsKeys;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;
import semantics.SemanticsPropertyReceiver;

import selection.SelectionAction;

import textmodel.AnnotatedString;
import textmodel.TextRange;

import editing.CommitTextCommand;
import editing.EditCommand;
import editing.DeleteAllCommand;
import editing.ImeAction;
import editing.ImeOptions;
import editing.Panel;
import editing.SupportMessageRow;
import editing.TextFieldState;
import editing.VisualTransformation;

import collections.ListFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.reflect.KProperty;

public final class TextFieldNode extends ModifierNodeBase implements SemanticsModifier {

    public boolean enabled;

    public boolean readOnly;

    public EditorState state;

    /**
     * Current field value: passwordTimer supplies the published text and cartItems the packed
     * selection range.
     */
    public Panel value;

    public VisualTransformation visualTransformation;

    public ImeOptions imeOptions;

    public KeyboardFocusHolder focusRequester;

    public KeyboardController keyboardController;

    /**
     * Its text is published as the substitution text alongside the field value.
     */
    public TextFieldState textFieldState;

    public static final void commitText(TextFieldNode node, EditorState editorState, String str, boolean readOnly, boolean enabled) {
        // A read-only or disabled field drops the request without touching state or invoking the
        // callback.
        if (readOnly || !enabled) return;
        SupportMessageRow supportMessageRow = editorState.support;
        StateCallback stateCallback = editorState.onUpdate;
        // With a support row, the old text is deleted before str is committed. The single
        // resulting value is passed to both the row and the callback.
        if (supportMessageRow != null) {
            List list =
                    ListFactory.listOf(
                            new EditCommand[] {
                                new DeleteAllCommand(),
                                new CommitTextCommand(str, 1)
                            });
            Panel b = editorState.commandApplier.apply(list);
            // The row is updated before the callback is invoked.
            supportMessageRow.update(null, b);
            stateCallback.invoke(b);
        } else {
            // Without a support row the text is replaced outright and the cursor is collapsed at
            // its end, so "abc" gives a range packed from 3 and 3.
            int length = str.length();
            long packRange = RideUiUtils.packRange(length, length);
            stateCallback.invoke(new Panel(str, packRange, 4));
        }
    }

    /**
     * Rebuilds the semantics configuration from the current fields on every call; nothing is kept
     * between calls.
     */
    @Override
    public final void applySemantics(SemanticsPropertyReceiver config) {
        boolean editable = false;
        AnnotatedString annotatedString = this.value.passwordTimer;
        KProperty<?>[] kPropertyArr = SemanticsKeys.allProperties;
        SemanticsPropertyKey editableTextKey = SemanticsProperties.EditableText;
        KProperty<?>[] properties = SemanticsKeys.allProperties;
        KProperty<?> editableTextProperty = properties[16];
        // The published text and selection come from value, not from the editor state.
        editableTextKey.set(config, annotatedString);
        AnnotatedString substitution = this.textFieldState.text;
        SemanticsPropertyKey substitutionKey = SemanticsProperties.TextSubstitution;
        KProperty<?> substitutionProperty = properties[17];
        substitutionKey.set(config, substitution);
        long j = this.value.cartItems;
        SemanticsPropertyKey key = SemanticsProperties.TextSelectionRange;
        KProperty<?> selectionProperty = properties[18];
        key.set(config, new TextRange(j));
        InputMode inputMode = InputModes.Text;
        SemanticsPropertyKey contentTypeKey = SemanticsProperties.ContentType;
        KProperty<?> contentTypeProperty = properties[8];
        contentTypeKey.set(config, inputMode);
        // SetText is registered even when the field is disabled or read-only.
        SemanticsCallback setTextCallback = new SemanticsCallback(this, 0);
        SemanticsPropertyKey setTextKey = SemanticsActions.SetText;
        AccessibilityAction setTextAction = new AccessibilityAction(null, setTextCallback);
        SemanticsConfiguration configuration = (SemanticsConfiguration) config;
        configuration.set(setTextKey, setTextAction);

        if (!this.enabled) {
            configuration.set(SemanticsProperties.Focused, Unit.INSTANCE);
        }
        // editable requires the field to be enabled and not read-only. It gates Cut, Paste, Replace
        // and Delete.
        if (this.enabled && !this.readOnly) editable = true;

        SemanticsPropertyKey isEditableKey = SemanticsProperties.IsEditable;
        KProperty<?> isEditableProperty = properties[24];
        // IsEditable comes from the same flag that gates the editing actions below, so the
        // published state and the offered actions cannot disagree.
        isEditableKey.set(config, editable);

        SemanticsKeys.setActions(config, new SemanticsCallback(this, 1));

        if (editable) {
            configuration.set(SemanticsActions.Cut,
                    new AccessibilityAction(null, new SemanticsCallback(this, 2)));
            configuration.set(SemanticsActions.Paste,
                    new AccessibilityAction(null, new SemanticsCallback(this, config)));
        }
        // SetSelection, Copy, ClearSelection and SetComposingRegion are registered whatever the
        // enabled or read-only state.
        SelectionAction selectionAction = new SelectionAction(this, 7);
        configuration.set(SemanticsActions.SetSelection, new AccessibilityAction(null, selectionAction));
        // The IME action type comes from imeOptions and is published whatever the field's state.
        int i = this.imeOptions.type;
        TextActionCallback copyCallback = new TextActionCallback(this, 3);
        configuration.set(SemanticsProperties.ImeAction, new ImeAction(i));
        configuration.set(SemanticsActions.Copy, new AccessibilityAction(null, copyCallback));
        configuration.set(SemanticsActions.ClearSelection,
                new AccessibilityAction(null, new TextActionCallback(this, 4)));
        configuration.set(SemanticsActions.SetComposingRegion,
                new AccessibilityAction(null, new TextActionCallback(this, 5)));

        // Insert depends only on a non-empty selection, so it can appear on a read-only or
        // disabled field; Replace also needs the field to be editable.
        if (!TextRange.isCollapsed(this.value.cartItems)) {
            configuration.set(SemanticsActions.Insert,
                    new AccessibilityAction(null, new TextActionCallback(this, 6)));

            if (this.enabled && !this.readOnly) {
                configuration.set(SemanticsActions.Replace,
                        new AccessibilityAction(null, new TextActionCallback(this, 1)));
            }
        }
        // Delete is offered whenever the field is editable, even when the selection is collapsed.
        if (this.enabled && !this.readOnly) {
            configuration.set(SemanticsActions.Delete,
                    new AccessibilityAction(null, new TextActionCallback(this, 2)));
        }
    }

    /**
     * Always true, so this node's semantics are reported as a boundary of their own.
     */
    @Override
    public final boolean isSemanticBoundary() {
        return true;
    }
}
