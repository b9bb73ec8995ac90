// Local stand-in for com.jaygoo.widget.RangeSeekBar (Jay-Goo RangeSeekBar), written from this project's calls; not that library's code. Only the names and members the project uses are present, under the names the project uses.
package c.e.a;

import com.jaygoo.widget.RangeSeekBar;

/** Told the two values whenever a thumb of the bar is dragged. */
public interface a_2 {
    void a(RangeSeekBar view, float left, float right, boolean isFromUser);
}
