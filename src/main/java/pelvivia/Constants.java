package pelvivia;

class Constants {

    // the screen the layout is made for
    public static final int CANVAS_WIDTH = 240;
    public static final int CANVAS_HEIGHT = 320;
    // id handed to the ad library
    public static final String MLID = "pelvivia";
}
