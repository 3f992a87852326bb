/*
 * Keeps a weighted window of recent float samples, capped at maxWeight, and reports their weighted
 * median. addSample sorts by arrival index so the oldest sample is first, appends the new one,
 * then trims weight from the front until the total fits. getPercentile re-sorts by value and walks
 * the cumulative weights. sortMode records the current order, so repeated calls of the same kind
 * skip sorting. Up to five removed samples are pooled and reused instead of being allocated again.
 */
package app.media2;

import java.util.ArrayList;
import java.util.Collections;

import sorting.SampleComparator;

public final class SlidingPercentile {
    public static final SampleComparator INDEX_COMPARATOR = new SampleComparator(15);
    public static final SampleComparator VALUE_COMPARATOR = new SampleComparator(16);
    public int nextIndex;
    public final int maxWeight;
    public final Sample[] recycledSamples;
    public final ArrayList samples;
    public int recycledCount;
    // 1 = sorted by index, 0 = sorted by value, -1 = unsorted
    public int sortMode;
    public int totalWeight;

    public SlidingPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycledSamples = new Sample[5];
        this.samples = new ArrayList();
        this.sortMode = -1;
    }

    public final void addSample(float value, int weight) {
        ArrayList arrayList = this.samples;
        if (this.sortMode != 1) {
            Collections.sort(arrayList, INDEX_COMPARATOR);
            this.sortMode = 1;
        }
        int recycled = this.recycledCount;
        Sample[] sampleArr = this.recycledSamples;
        Sample sample;
        if (recycled > 0) {
            int remaining = recycled - 1;
            this.recycledCount = remaining;
            sample = sampleArr[remaining];
        } else {
            sample = new Sample();
        }
        sample.index = this.nextIndex;
        sample.weight = weight;
        sample.value = value;
        this.nextIndex++;
        arrayList.add(sample);
        this.totalWeight += weight;
        // Example: with maxWeight 10, weights 4 and 5, and a new weight 3, the total is 12 and the
        // excess 2. The oldest weight, 4, exceeds 2, so it shrinks to 2 and the total becomes 10,
        // ending the loop.
        while (true) {
            int total = this.totalWeight;
            int max = this.maxWeight;
            if (total <= max) {
                return;
            }
            int excess = total - max;
            Sample oldest = (Sample) arrayList.get(0);
            int oldestWeight = oldest.weight;
            if (oldestWeight <= excess) {
                this.totalWeight -= oldestWeight;
                arrayList.remove(0);
                int count = this.recycledCount;
                // Once the five-slot pool is full, further removed samples are not kept.
                if (count < 5) {
                    this.recycledCount = count + 1;
                    sampleArr[count] = oldest;
                }
            } else {
                oldest.weight = oldestWeight - excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float getPercentile() {
        if (this.sortMode != 0) {
            Collections.sort(this.samples, VALUE_COMPARATOR);
            this.sortMode = 0;
        }
        // Threshold is half the total weight. For example, values 1, 2 and 9 with weights 1, 1 and
        // 2 give a total of 4 and a threshold of 2; the running sum first reaches 2 at value 2,
        // which is returned.
        float f = this.totalWeight * 0.5f;
        int cumulative = 0;
        for (int index = 0; index < this.samples.size(); index++) {
            Sample sample = (Sample) this.samples.get(index);
            cumulative += sample.weight;
            if (cumulative >= f) {
                return sample.value;
            }
        }
        // An empty window yields NaN.
        return this.samples.isEmpty() ? Float.NaN : ((Sample) this.samples.get(this.samples.size() - 1)).value;
    }
}
