/*
 * Callback that receives a keyword the user picked from a header holder.
 */
package app.guess;

public interface GuessKeywordListener {

    void onKeywordSelected(String keyword);

}
