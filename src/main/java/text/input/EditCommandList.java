/*
 * Bundles edit commands into one, applying each to the same buffer in array order so later
 * commands see earlier changes; an empty array does nothing.
 */
package text.input;

import buffer.EditingBuffer;

import editing.EditCommand;

public final class EditCommandList implements EditCommand {

    public final EditCommand[] commands;

    public EditCommandList(EditCommand[] commands) {
        this.commands = commands;
    }

    @Override
    public final void applyTo(EditingBuffer editingBuffer) {
        for (EditCommand command : commands) {
            command.applyTo(editingBuffer);
        }
    }
}
