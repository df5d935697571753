/*
 * Supplies a new Drawee controller builder on each get call while reusing one supplier that is
 * configured once in the constructor. The constructor reads the shared pipeline factory and fills
 * the supplier with resources, a releaser, an animated drawable factory if one exists, a shared lf
 * instance and the pipeline's memory cache.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;

import java.util.Set;

public class DraweeControllerBuilderProvider implements zf<PipelineDraweeControllerBuilder> {
    public final Gg animatedDrawableFactory;
    public final Ag builderSupplier;
    public final Set<Wg> controllerListeners;
    public final Context context;
    public final Vi imagePipelineFactory;

    public DraweeControllerBuilderProvider(Context context) {
        _i pipelineFactory = _i.b;
        ViewUtils.requireNonNull((Object) pipelineFactory, (Object) "ImagePipelineFactory was not initialized!");
        this.context = context;
        this.imagePipelineFactory = pipelineFactory.e();
        this.builderSupplier = new Ag();
        Ag supplier = this.builderSupplier;
        Resources resources = context.getResources();
        Ng releaser = Ng.b();
        Xh animatedFactory = pipelineFactory.a();
        // With no animated factory the drawable factory is left null instead of raising an error.
        qj drawableFactory = animatedFactory == null ? null : animatedFactory.a(context);

        // The shared lf is created on first use and reused by later providers.
        if (lf.b == null) {
            lf.b = new lf();
        }

        lf sharedInstance = lf.b;
        ReferenceCache<Ke, rj> memoryCache = this.imagePipelineFactory.c;

        supplier.a = resources;
        supplier.b = releaser;
        supplier.c = drawableFactory;
        supplier.d = sharedInstance;
        supplier.e = memoryCache;
        // The last two supplier slots, the listener set and the animated factory field all stay
        // null in this setup.
        supplier.f = null;
        supplier.g = null;
        this.controllerListeners = null;
        this.animatedDrawableFactory = null;
    }

    @Override
    public PipelineDraweeControllerBuilder get() {
        // Each call builds a new builder, but all of them share the same supplier, pipeline
        // factory and listener set.
        PipelineDraweeControllerBuilder controller = new PipelineDraweeControllerBuilder(this.context, this.builderSupplier, this.imagePipelineFactory, this.controllerListeners);
        controller.v = this.animatedDrawableFactory;
        return controller;
    }
}
