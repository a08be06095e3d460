/*
 * Keeps one process-wide MetricRegistry and a mixin that joins a basename and parts into a dotted
 * name, then fetches or creates the instrument registered under it.
 */
package i2.dedup.metric

import com.codahale.metrics.{Counter, Histogram, Meter, MetricRegistry, Timer}

object Instrumentation {
  val registry = new MetricRegistry
}

/** Declares metrics in the shared registry as "basename.part1.part2", or gets those already there. */
trait Instrumentation {
  protected def metricBasename: String

  private def name(parts: Seq[String]): String = MetricRegistry.name(metricBasename, parts: _*)

  /**
   * The same parts give back the same instance, and reusing a name already held by another metric
   * type makes the registry throw.
   */
  protected def declCounter(parts: String*): Counter = Instrumentation.registry.counter(name(parts))
  protected def declTimer(parts: String*): Timer = Instrumentation.registry.timer(name(parts))
  protected def declMeter(parts: String*): Meter = Instrumentation.registry.meter(name(parts))
  protected def declHistogram(parts: String*): Histogram = Instrumentation.registry.histogram(name(parts))
}
