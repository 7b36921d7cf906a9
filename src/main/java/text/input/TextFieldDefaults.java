/*
 * Exposes TextFieldStyle.DEFAULT as the shared default text field style.
 */
package text.input;

public abstract class TextFieldDefaults {

    public static final TextFieldStyle defaultStyle = TextFieldStyle.DEFAULT;
}
