/*
 * Holds four static v0.b_2 instances, built once when the class loads, alternating between
 * ComposableContents and ButtonKind content objects, each with false and its own fixed int.
 */
package app.driver3;

public abstract class ComposableLambdaHolderTwo {

    public static final v0.b_2 lambdaA =
            new v0.b_2(ComposableContents.Content14, false, 109563440);

    public static final v0.b_2 lambdaB =
            new v0.b_2(ButtonKind.LambdaHolderTwoSecondContent, false, 550372241);

    public static final v0.b_2 lambdaC =
            new v0.b_2(ComposableContents.Content15, false, 1073985934);

    public static final v0.b_2 lambdaD =
            new v0.b_2(ButtonKind.LambdaHolderTwoFourthContent, false, -1153656473);
}
