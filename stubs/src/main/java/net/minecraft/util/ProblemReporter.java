// Stand-in for net.minecraft.util.ProblemReporter: collects save/load problems under a path; ScopedCollector logs them on close.
package net.minecraft.util;

import java.util.*;
import org.slf4j.*;

public interface ProblemReporter {
	ProblemReporter DISCARDING = new ProblemReporter() {
		public ProblemReporter forChild(PathElement child) { return this; }
		public void report(Problem problem) {}
	};

	ProblemReporter forChild(PathElement child);
	void report(Problem problem);

	@FunctionalInterface interface PathElement { String get(); }
	@FunctionalInterface interface Problem { String description(); }

	class ScopedCollector implements ProblemReporter, AutoCloseable {
		private final String path;
		private final List<String> problems;
		private final Logger logger;

		public ScopedCollector(Logger logger) { this("", new ArrayList<>(), logger); }
		public ScopedCollector(PathElement root, Logger logger) { this(root.get(), new ArrayList<>(), logger); }
		private ScopedCollector(String path, List<String> problems, Logger logger) { this.path = path; this.problems = problems; this.logger = logger; }
		@Override public ProblemReporter forChild(PathElement child) { return new ScopedCollector(path + child.get(), problems, logger); }
		@Override public void report(Problem problem) { synchronized (problems) { problems.add(path + ": " + problem.description()); } }
		public boolean isEmpty() { return problems.isEmpty(); }
		@Override public void close() { if (!problems.isEmpty()) logger.warn("[{}] Serialization errors:\n{}", path, String.join("\n", problems)); }
	}
}
