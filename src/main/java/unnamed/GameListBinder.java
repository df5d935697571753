/*
 * Fixes ModelBinder's type argument to GameListCallback and declares nothing more.
 */
package unnamed;

public interface GameListBinder extends ModelBinder<GameListCallback> {
}
