/*
 * Holds five static v0.b_2 instances, each built once when the class loads from one content object
 * (four from ComposableContents, one from ButtonKind), the value false and its own fixed int.
 */
package app.driver3;

public abstract class ComposableLambdaHolder {

    public static final v0.b_2 lambdaA =
            new v0.b_2(ComposableContents.Content10, false, 387121073);

    public static final v0.b_2 lambdaB =
            new v0.b_2(ComposableContents.Content11, false, -601154721);

    public static final v0.b_2 lambdaC =
            new v0.b_2(ComposableContents.Content12, false, -926387403);

    public static final v0.b_2 lambdaD =
            new v0.b_2(ComposableContents.Content13, false, 1315769920);

    public static final v0.b_2 lambdaE =
            new v0.b_2(ButtonKind.LambdaHolderContent, false, 1808315689);
}
