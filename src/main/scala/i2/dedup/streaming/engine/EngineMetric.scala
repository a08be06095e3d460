/*
 * Declares the engine's named metrics (counters, timers, meters and histograms) in one singleton,
 * each built through the Instrumentation declaration helpers. Every metric is a lazy val, so it is
 * created only on first access and then shared by all callers.
 */
package i2.dedup.streaming.engine

import i2.dedup.metric.Instrumentation

object EngineMetric extends Instrumentation {
  /**
   * Supplies the basename that the Instrumentation trait requires; the declarations below pass
   * only the remaining name parts.
   */
  override protected def metricBasename: String = "engine"

  lazy val errorMsgs = declCounter("error-msgs")
  lazy val snapshots = declCounter("snapshots")

  /**
   * Raw page writes get a latency timer, a rate meter and two size histograms; the md group below
   * repeats this set and adds a referenced-bytes histogram.
   */
  lazy val pageWriteLatency = declTimer("page", "write-latency")
  lazy val rawPageWrites = declMeter("page", "writes")
  lazy val rawPageLength = declHistogram("page", "raw-length")
  lazy val rawPageTotalBytes = declHistogram("page", "raw-bytes")

  lazy val mdWriteLatency = declTimer("page", "md-write-latency")
  lazy val mdPageWrites = declMeter("page", "md-writes")
  lazy val mdPageLength = declHistogram("page", "md-length")
  lazy val mdPageTotalBytes = declHistogram("page", "md-bytes")
  lazy val mdPageReferencedBytes = declHistogram("page", "md-referenced-bytes")

  lazy val mdLookupLatency = declTimer("index", "md-lookup-latency")
  lazy val chunkLookupLatency = declTimer("index", "chunk-lookup-latency")
  lazy val readHashLatency = declTimer("read-hash-latency")

  lazy val pageCacheHits = declCounter("page-cache", "hits")
  lazy val pageCacheMisses = declCounter("page-cache", "misses")
  lazy val pageCacheEvicts = declCounter("page-cache", "page-evicts")
  lazy val pageCacheLoads = declTimer("page-cache", "page-loads")
  lazy val pageCacheFalseLoads = declCounter("page-cache", "page-false-loads")
  lazy val pageCachePageLocked = declCounter("page-cache", "locked-page-loads")

  lazy val writeBufferHits = declCounter("write-buffer", "hits")

  lazy val rawChunkSize = declHistogram("raw-chunk-sizes")
  lazy val compressedChunkSize = declHistogram("compressed-chunk-sizes")

}
