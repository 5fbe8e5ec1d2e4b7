#!/usr/bin/env bash
# Starts the app as a phone would: the stand-in server on this machine, then the launcher activity
# (RouteActivity) under Robolectric. Each argument is one step (tap N | tap TEXT | type TEXT | back |
# wait | quit); with no arguments the steps are read from standard input. Pictures go to target/screens/.
set -euo pipefail
cd "$(dirname "$0")"
if [ ! -f target/test-classes/com/app/host/AppHost.class ] || [ -n "$(find src stubs pom.xml -newer target/test-classes/com/app/host/AppHost.class -print -quit)" ]; then
  mvn -B -q -DskipTests test-compile
fi
STEPS=()
if [ $# -gt 0 ]; then STEPS=(-Dhost.steps="$(IFS=';'; echo "$*")"); fi
exec java --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false "${STEPS[@]}" \
  -cp "target/test-classes:target/classes:$(cat target/run.cp)" com.app.host.AppHost
