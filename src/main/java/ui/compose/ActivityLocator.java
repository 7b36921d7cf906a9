/*
 * Finds the ComponentActivityRef for the current composition by trying three sources in turn and
 * stopping at the first non-null result. It checks the LocalActivity composition local first, then
 * a walk up from the composition's view through the PARENT_OF and OWNER_OF lookups, then an
 * unwrapping of the composition's context.
 */
package ui.compose;

import activity.ComponentActivityRef;
import activity.OwnerLookups;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.sequences.SequencesKt;

import runtime.ComposeContext;
import runtime.EmptyMarker;
import runtime.ProvidedLocal;

import seq.SequenceGenerators;

public abstract class ActivityLocator {
    /**
     * Callers can provide this composition local to override the lookup, and findActivity consults
     * it before any fallback.
     */
    public static final ProvidedLocal LocalActivity = new ProvidedLocal(NullDefault.INSTANCE, EmptyMarker.INSTANCE);

    /**
     * Resolves the owner from the composition local, then from the view tree,
     * then by unwrapping the context; returns null if none is found.
     */
    public static ComponentActivityRef findActivity(ComposeContext composer) {
        composer.startGroup(-2068013981);
        ComponentActivityRef owner = (ComponentActivityRef) composer.consume(LocalActivity);
        // The inner group wraps only the view-tree fallback, and both groups are closed before
        // returning, so the group structure stays balanced whether or not the fallback runs.
        composer.startGroup(1680121597);
        if (owner == null) {
            View view = (View) composer.consume(AndroidCompositionLocals_androidKt.f);
            owner = (ComponentActivityRef) SequencesKt.J(SequencesKt.L(SequenceGenerators.generate(view, OwnerLookups.PARENT_OF), OwnerLookups.OWNER_OF));
        }
        composer.endGroup(false);
        if (owner == null) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // Base contexts are unwrapped until one is a ComponentActivityRef. Reaching a context
            // that is not a ContextWrapper yields null, for example when unwrapping an application
            // context reaches its non-wrapper base.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ComponentActivityRef)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                owner = (ComponentActivityRef) context;
                break;
            }
        }
        composer.endGroup(false);
        return owner;
    }
}
