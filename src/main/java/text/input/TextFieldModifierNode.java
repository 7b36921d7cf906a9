/*
 * Links a text input session to the editor and keyboard state. The node registers itself as the
 * session's modifier when attached and hands removal to the session when detached. Layout results
 * are stored in a mutable state that starts null.
 */
package text.input;

import editor.EditorState;

import node.FocusAware;
import node.LayoutAware;
import node.SemanticsAware;
import node.StartRideAction;

import logging.Logs;

import keyboard.KeyboardController;

import androidx.compose.runtime.MutableState;
import runtime.ComposeUtils;

import modifier.DelegatingNode;

public final class TextFieldModifierNode extends DelegatingNode implements LayoutAware, FocusAware, SemanticsAware {

    public final MutableState layoutState;

    public TextInputSession session;

    public EditorState state;

    public KeyboardController keyboardState;

    public TextFieldModifierNode(TextInputSession session, EditorState state, KeyboardController keyboardState) {
        this.session = session;
        this.state = state;
        this.keyboardState = keyboardState;
        this.layoutState = ComposeUtils.mutableStateOf(null);
    }

    @Override
    public final void setLayoutResult(StartRideAction startRideAction) {
        this.layoutState.setValue(startRideAction);
    }

    @Override
    public final void onAttach() {
        // A second node attaching logs an error but still replaces the one already registered.
        if (this.session.modifier != null) {
            Logs.reportError("Expected textInputModifierNode to be null");
        }
        this.session.modifier = this;
    }

    @Override
    public final void onDetach() {
        this.session.detach(this);
    }
}
