package splash2;

/** The launch screen's requests and results (its one kind is GetSplashImage); splash.LaunchApi is this type. */
public abstract class SplashResult {
}
