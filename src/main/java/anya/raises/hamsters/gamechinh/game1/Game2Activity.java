package anya.raises.hamsters.gamechinh.game1;

/**
 * The second game screen: Game1Activity plays the page at SetUp.path, so this adds nothing.
 */
public class Game2Activity extends Game1Activity {
}
