/*
 * A holder for one package-visible static Image, ImageBeforeSprite.
 */
package pelvivia;

import javax.microedition.lcdui.Image;

public class AnimationCanvas {

    static Image ImageBeforeSprite;
}
