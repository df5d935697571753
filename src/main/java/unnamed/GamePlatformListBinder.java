/*
 * Fixes ModelBinder's type argument to GamePlatformListCallback and declares nothing more.
 */
package unnamed;

public interface GamePlatformListBinder extends ModelBinder<GamePlatformListCallback> {
}
