#!/usr/bin/env bash
# Starts the stand-in dedicated server or client with the mod, with the current directory as the game directory.
# Usage: <repo>/run.sh server|client [-Dname=value ...]   (build first: mvn -B package -DskipTests)
set -euo pipefail
ROOT="$(cd "$(dirname "$0")" && pwd)"
JAVA_HOME="${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-* | sort -V | tail -1)}"
CP="$ROOT/stubs/target/classpath.txt"
[ -f "$CP" ] || (cd "$ROOT" && "${MVN:-mvn}" -q -B -ntp -pl stubs dependency:build-classpath -Dmdep.outputFile=target/classpath.txt)
case "${1:-}" in
    server) MAIN=net.minecraft.server.Main ;;
    client) MAIN=net.minecraft.client.main.Main ;;
    *) echo "usage: $0 server|client [-Dname=value ...]" >&2; exit 2 ;;
esac
shift
HOST="$ROOT/stubs/target/cqr-host-1.0.0.jar"
exec "$JAVA_HOME/bin/java" -javaagent:"$HOST=cqrepoured.mixins.json" "$@" \
    -cp "$ROOT/mod/target/classes:$HOST:$(cat "$CP")" "$MAIN"
