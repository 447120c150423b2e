package unnamed;

public interface InterstitialAd {
}
