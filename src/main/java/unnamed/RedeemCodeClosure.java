package unnamed;

import org.aspectj.runtime.internal.AroundClosure;

/** Body of PkgInnerPresenter.requestPkgRedeemCode, run by BusinessAspect.around. */
public final class RedeemCodeClosure extends AroundClosure {

    public RedeemCodeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // State: presenter, package id (boxed), join point.
        Object[] state = this.state;
        PkgInnerPresenter presenter = (PkgInnerPresenter) state[0];
        int pkgId = ((Integer) state[1]).intValue();
        PkgInnerPresenter.tryRedeemCode(presenter, pkgId);
        return null;
    }
}
