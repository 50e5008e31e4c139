/*
 * Stand-in for GSYVideoPlayer's ExoPlayer module (tv.danmaku.ijk.media.exo2), which no registry
 * serves. The app only names this class to PlayerFactory.setPlayManager; the stand-in player
 * decodes nothing, so there is no engine behind it.
 */
package tv.danmaku.ijk.media.exo2;

public class Exo2PlayerManager {
}
