package unnamed;

/**
 * The body of MinePkgPresenter.getMinePkgData, run by BusinessAspect.checkLogin once the user is
 * logged in. The array holds the presenter and the join point, in that order.
 */
public class MinePkgAspect extends InvokeArgsBase {
    public MinePkgAspect(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] state) {
        MinePkgPresenter presenter = (MinePkgPresenter) this.args[0];
        MinePkgPresenter.requestMinePkgData(presenter);
        return null;
    }
}
