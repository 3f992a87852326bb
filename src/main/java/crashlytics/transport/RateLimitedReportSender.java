/*
 * Sends crash reports through a Transport and tracks a level from 0 to 100 tied to how full a
 * bounded queue is. The constructor sizes the queue from the config and uses it as the work queue
 * of a single-thread executor. updateLevel adjusts the level by one step per elapsed replenish
 * interval, raising it while the queue is full and lowering it otherwise. sendReport logs the
 * report name, wraps its payload in a highest-priority request and passes a callback that carries
 * the completion source.
 */
package crashlytics.transport;

import events.EventRequest;
import events.Priority;

import transport.Transport;

import payload.EventPayload;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import logging.Logger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import callbacks.SendCallback;
import crash.CrashReport;
import settings.RateLimitConfig;

public final class RateLimitedReportSender {
   public final double backoffMultiplier;
   public int currentLevel;
   public long lastUpdateMs;
   public final Logger logger;
   public final long creationTimeMs;
   public final double maxQueueSize;
   public final ArrayBlockingQueue queue;
   public final int queueCapacity;
   public final long replenishIntervalMs;
   public final ThreadPoolExecutor executor;
   public final Transport transport;

   public RateLimitedReportSender(Transport transport, RateLimitConfig rateLimitConfig, Logger logger) {
      double maxQueueSize = rateLimitConfig.maxQueueSize;
      // The config gives the interval in seconds, and the rest of the class works in milliseconds.
      long replenishIntervalMs = rateLimitConfig.replenishIntervalSeconds * 1000L;
      this.maxQueueSize = maxQueueSize;
      this.backoffMultiplier = rateLimitConfig.backoffMultiplier;
      this.replenishIntervalMs = replenishIntervalMs;
      this.transport = transport;
      this.logger = logger;
      this.creationTimeMs = SystemClock.elapsedRealtime();
      // The double capacity is truncated, so 8.7 gives 8. A value below 1 makes the
      // ArrayBlockingQueue constructor throw.
      this.queueCapacity = (int)maxQueueSize;
      ArrayBlockingQueue workQueue = new ArrayBlockingQueue(this.queueCapacity);
      this.queue = workQueue;

      // One core thread and one maximum thread use this same queue, so queue.size() in updateLevel
      // counts tasks waiting behind the running one.
      ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, workQueue);
      this.executor = threadPoolExecutor;
      this.currentLevel = 0;
      this.lastUpdateMs = 0;
   }

   // Raises the level while the queue is full and lowers it otherwise, one step per elapsed interval.
   public final int updateLevel() {
      // The first call only starts the clock, so it sees zero elapsed intervals and returns the
      // current level.
      if (this.lastUpdateMs == 0) {
         this.lastUpdateMs = System.currentTimeMillis();
      }

      // With a 60000 ms interval and 150000 ms elapsed, there are 2 intervals. A full queue at
      // level 99 gives min(100, 101) = 100, and a non-full queue at level 1 gives max(0, -1) = 0.
      // A zero interval throws ArithmeticException.
      int elapsedIntervals = (int)((System.currentTimeMillis() - this.lastUpdateMs) / this.replenishIntervalMs);
      int level = this.queue.size() == this.queueCapacity ? Math.min(100, this.currentLevel + elapsedIntervals) : Math.max(0, this.currentLevel - elapsedIntervals);
      // The timestamp resets only when the level changes. Time spent at level 100 with a full
      // queue keeps adding up, so once the queue drains, the level can drop several steps in one
      // call.
      if (this.currentLevel != level) {
         this.currentLevel = level;
         this.lastUpdateMs = System.currentTimeMillis();
      }

      return level;
   }

   public final void sendReport(CrashReport crashReport, TaskCompletionSource taskCompletionSource) {
      StringBuilder message = new StringBuilder("Sending report through Google DataTransport: ");
      message.append(crashReport.name);
      // Priority 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
      // this tag.
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", message.toString(), null);
      }
      // Marks reports sent within two seconds after this sender was created.
      boolean sentEarly = SystemClock.elapsedRealtime() - this.creationTimeMs < 2000;
      Transport transport = this.transport;
      EventPayload eventPayload = crashReport.payload;

      EventRequest transportScoped = new EventRequest(eventPayload, Priority.HIGHEST, null);
      // The callback gets the early flag, this sender, the completion source and the report, so
      // the outcome of the send can be reported back through the task.
      SendCallback sendCallback = new SendCallback(sentEarly, this, taskCompletionSource, crashReport);
      transport.send(transportScoped, sendCallback);
   }
}
