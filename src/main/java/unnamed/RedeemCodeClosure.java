package unnamed;

/** Body of PkgInnerPresenter.requestPkgRedeemCode, run by BusinessAspect.around. */
public final class RedeemCodeClosure extends JK {

    public RedeemCodeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object a(Object[] args) {
        // State: presenter, package id (boxed), join point.
        Object[] state = this.a;
        PkgInnerPresenter presenter = (PkgInnerPresenter) state[0];
        int pkgId = ((Integer) state[1]).intValue();
        PkgInnerPresenter.tryRedeemCode(presenter, pkgId);
        return null;
    }
}
