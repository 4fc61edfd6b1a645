// Stand-in for BlurView's BlurAlgorithm (com.eightbitlab:blurview 1.6.x).
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
