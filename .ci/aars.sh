#!/usr/bin/env bash
# Unpacks each AAR that Maven copied into target/aar: its res and manifest into target/aar/NAME/,
# and the classes of its classes.jar into target/classes, where both compilers and the tests see them.
set -euo pipefail
target="$1"
cd "$target/aar"
mkdir -p "$target/classes"
for aar in *.aar; do
  name="${aar%.aar}"
  [ -f "$name/.done" ] && continue
  rm -rf "$name"; mkdir -p "$name"
  (cd "$name" && jar xf "../$aar" && { [ -f classes.jar ] && (cd "$target/classes" && jar xf "$target/aar/$name/classes.jar") || true; })
  rm -rf "$target/classes/META-INF/versions" 2>/dev/null || true
  [ -d "$name/res" ] && python3 "$(dirname "$0")/fixres.py" "$name/res"
  touch "$name/.done"
done
