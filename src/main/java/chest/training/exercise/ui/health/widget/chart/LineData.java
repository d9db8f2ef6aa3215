package chest.training.exercise.ui.health.widget.chart;

import java.util.Arrays;
import java.util.List;

/**
 * The data sets of a chart, drawn in the order given.
 */
public class LineData {
    final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public LineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
