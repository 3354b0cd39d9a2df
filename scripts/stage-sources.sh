#!/usr/bin/env bash
# Usage: stage-sources.sh <root> <dest> "<excluded paths, relative to src/main/java, whitespace separated>"
# Copies src/main/java, minus the first-commit files not yet in the build, plus the stand-in SDK classes
# of stubs/sdk, into <dest>: the one source root that kapt, kotlinc and javac compile.
set -euo pipefail
ROOT=$1; DEST=$2; EXCLUDED=${3:-}
rm -rf "$DEST"; mkdir -p "$DEST"
cp -r "$ROOT/src/main/java/." "$DEST/"
if [ -d "$ROOT/stubs/sdk" ]; then cp -r "$ROOT/stubs/sdk/." "$DEST/"; fi
for f in $EXCLUDED; do
  [ -e "$ROOT/src/main/java/$f" ] || { echo "stage-sources: listed but not in src/main/java: $f" >&2; exit 1; }
  rm -f "$DEST/$f"
done
