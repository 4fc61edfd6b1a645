// Stand-in for the loop banner library's BannerItem (the wikikii bannerlib LoopLayout, not on
// Maven): one page, its picture address and a tag.
package loopbanner.bean;

public class BannerItem<T> {
    public T url;
    public String tag;

    public BannerItem(T url, String tag) {
        this.url = url;
        this.tag = tag;
    }
}
