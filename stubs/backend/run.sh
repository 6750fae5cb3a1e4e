#!/usr/bin/env bash
# Stand-in for the app's backend server (not available): builds, starts and stops it.
#   stubs/backend/run.sh start   makes (if missing) the TLS keystore and truststore in target/backend/, compiles
#                                the server into target/backend/classes, starts it in the background as its own
#                                process on ${BACKEND_ADDR:-127.0.0.1}:${BACKEND_PORT:-443} (one left running is replaced),
#                                waits until it answers, and prints on stdout the JVM options a client (the app's JVM)
#                                needs. The server ends when the process that ran `start` (Maven, a shell) ends.
#   stubs/backend/run.sh stop    stops it.
# Log: target/backend/server.log. Gson from ${MAVEN_REPO:-$HOME/.m2/repository}.
set -euo pipefail
cd "$(dirname "$0")/../.."
ROOT=$PWD
OUT=$ROOT/target/backend
PORT=${BACKEND_PORT:-443}
ADDR=${BACKEND_ADDR:-127.0.0.1}
PASS=changeit
GSON=${MAVEN_REPO:-$HOME/.m2/repository}/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar
OPTS="-Djdk.net.hosts.file=$ROOT/stubs/hosts -Djavax.net.ssl.trustStore=$OUT/truststore.jks -Djavax.net.ssl.trustStorePassword=$PASS"

running() {
    [ -f "$OUT/server.pid" ] && kill -0 "$(cat "$OUT/server.pid")" 2>/dev/null
}

answers() {
    (exec 3<>"/dev/tcp/$ADDR/$PORT") 2>/dev/null
}

case "${1:-}" in
start)
    mkdir -p "$OUT"
    # a server left by an earlier run ends with that run: start a fresh one for this one
    if running; then
        kill "$(cat "$OUT/server.pid")"
        while answers; do sleep 0.1; done
    fi
    if [ ! -f "$OUT/server.p12" ] || [ "$ROOT/stubs/hosts" -nt "$OUT/server.p12" ]; then
        rm -f "$OUT/server.p12" "$OUT/truststore.jks" "$OUT/server.crt"
        SAN=$(awk '$1 ~ /^127\./ { printf "dns:%s,", $2 }' "$ROOT/stubs/hosts")ip:127.0.0.1
        keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend stand-in" \
            -ext "SAN=$SAN" -storetype PKCS12 -keystore "$OUT/server.p12" -storepass "$PASS" -keypass "$PASS" >&2
        keytool -exportcert -rfc -alias backend -keystore "$OUT/server.p12" -storepass "$PASS" -file "$OUT/server.crt" >&2
        keytool -importcert -noprompt -alias backend -file "$OUT/server.crt" -storetype JKS \
            -keystore "$OUT/truststore.jks" -storepass "$PASS" >&2
    fi
    if [ ! -f "$OUT/classes/backend/Server.class" ] || [ -n "$(find "$ROOT/stubs/backend/src" -newer "$OUT/classes/backend/Server.class" -name '*.java')" ]; then
        rm -rf "$OUT/classes"
        javac -encoding UTF-8 -d "$OUT/classes" -cp "$GSON" $(find "$ROOT/stubs/backend/src" -name '*.java') >&2
    fi
    nohup java -cp "$OUT/classes:$GSON" backend.Server "$PORT" "$OUT/server.p12" "$PASS" "$ROOT/stubs/backend/seed.json" "$ADDR" "$PPID" \
        >"$OUT/server.log" 2>&1 </dev/null &
    echo $! >"$OUT/server.pid"
    for _ in $(seq 1 100); do
        if answers; then
            echo "backend stand-in started on $ADDR:$PORT (pid $(cat "$OUT/server.pid"))" >&2
            echo "$OPTS"
            exit 0
        fi
        running || break
        sleep 0.2
    done
    echo "backend stand-in did not start; see $OUT/server.log:" >&2
    cat "$OUT/server.log" >&2
    exit 1
    ;;
stop)
    if running; then
        kill "$(cat "$OUT/server.pid")"
        echo "backend stand-in stopped" >&2
    fi
    rm -f "$OUT/server.pid"
    ;;
*)
    echo "usage: $0 start|stop" >&2
    exit 2
    ;;
esac
