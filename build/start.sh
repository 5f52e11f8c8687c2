#!/usr/bin/env bash
# The README's start: builds, then runs the backend stand-in and the launcher activity under
# Robolectric (see src/start). Lines typed on standard input act on the screen shown.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -DskipTests test-compile dependency:build-classpath \
  -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test < /dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  ir.alsarix.ghasedakbardaskan.start.Start
