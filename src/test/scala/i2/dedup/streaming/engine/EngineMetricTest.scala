/*
 * Records one value on each EngineMetric instrument, then reads it back from the shared registry
 * by its full dotted name to confirm the names those metrics use.
 */
package i2.dedup.streaming.engine

import i2.dedup.metric.Instrumentation.registry
import org.junit.Assert.assertEquals
import org.junit.Test

class EngineMetricTest {
  @Test def recordsAndReadsBackByDottedName(): Unit = {
    EngineMetric.pageCacheHits.inc()
    assertEquals(1, registry.counter("engine.page-cache.hits").getCount)
    EngineMetric.mdWriteLatency.time().stop()
    assertEquals(1, registry.timer("engine.page.md-write-latency").getCount)
    EngineMetric.rawPageWrites.mark(3)
    assertEquals(3, registry.meter("engine.page.writes").getCount)
    EngineMetric.compressedChunkSize.update(42)
    // The max equals 42 only while no larger chunk size has been recorded, since the registry
    // outlives each test.
    assertEquals(42, registry.histogram("engine.compressed-chunk-sizes").getSnapshot.getMax)
  }

  @Test def rawPageMetricsAndMdTwinsStayApart(): Unit = {
    EngineMetric.rawPageLength.update(7)
    EngineMetric.mdPageLength.update(9)
    assertEquals(7, registry.histogram("engine.page.raw-length").getSnapshot.getMax)
    assertEquals(9, registry.histogram("engine.page.md-length").getSnapshot.getMax)
  }
}
