/*
 * Holds two static v0.b_2 instances, built once when the class loads, from
 * ComposableContents.Content16 and from a ButtonKind content object.
 */
package app.driver3;

public abstract class ComposableLambdaHolderThree {

    public static final v0.b_2 lambdaA =
            new v0.b_2(ComposableContents.Content16, false, 1007692799);

    public static final v0.b_2 lambdaB =
            new v0.b_2(ButtonKind.LambdaHolderThreeSecondContent, false, 905646464);
}
