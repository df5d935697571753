/*
 * Kotlin one-argument callback that, given a DownloadService.b, subscribes to a Maybe obtained
 * through it and relays the outcome into the captured MaybeEmitter, values through the success
 * wrapper and errors through the error wrapper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;

import zlc.season.rxdownload3.core.DownloadService;
import zlc.season.rxdownload3.core.DownloadService$sam$io_reactivex_functions_Consumer$0;

public final class DownloadSubscribeAction extends Lambda implements Function1 {

   @Override
   public Object invoke(Object arg) {
      DownloadService.b binder = (DownloadService.b) arg;
      // A null argument is rejected before any subscription is made.
      if (binder == null) {
         throw new IllegalArgumentException("it");
      }
      // Both wrappers share the one emitter, and a MaybeEmitter accepts only one terminal signal,
      // so whichever fires first settles the Maybe.
      EmitterFactories.SuccessEmitter successEmitter = new EmitterFactories.SuccessEmitter(this.emitter);
      EmitterFactories.ErrorEmitter errorEmitter = new EmitterFactories.ErrorEmitter(this.emitter);
      Maybe<Object> maybe = DownloadService.a(binder.this$0).a();
      DownloadConsumerReference successConsumer = new DownloadConsumerReference(successEmitter);
      DownloadService$sam$io_reactivex_functions_Consumer$0 consumer = new DownloadService$sam$io_reactivex_functions_Consumer$0(successConsumer);
      ReportHelper.subscribe(new ThrowableApplyReference(errorEmitter), maybe, consumer);
      return Unit.INSTANCE;
   }

   public DownloadSubscribeAction(MaybeEmitter emitter) {
      super(1);
      this.emitter = emitter;
   }

   public final MaybeEmitter emitter;
}
