#!/usr/bin/env bash
# Usage: explode-aars.sh <dir-with-*.aar> <dest-root>
# maven-dependency-plugin has no unarchiver for the .aar extension ("No such archiver: 'aar'"),
# so AARs are copied by copy-dependencies and exploded here into <dest-root>/<artifactId>-<version>/.
# AAR values written for aapt2 are then rewritten for Debian's aapt (v1):
#   <id name="x"/>                              -> <item type="id" name="x"/>
#   <attr format="float" name="android:alpha"/> -> <attr name="android:alpha"/>  (format on a framework attr = redefinition)
set -euo pipefail
SRC=$1; DEST=$2
rm -rf "$DEST"; mkdir -p "$DEST"
for a in "$SRC"/*.aar; do
  [ -e "$a" ] || continue
  d="$DEST/$(basename "$a" .aar)"; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -qo "$a" -d "$d"; else (cd "$d" && jar xf "$a"); fi
done
find "$DEST" -path '*/res/values*/*.xml' -type f -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr ([^>]*)format="[^"]*"([^>]*)name="(android:[^"]*)"#<attr \1\2name="\3"#g' \
  -e 's#<attr ([^>]*)name="(android:[^"]*)"([^>]*) format="[^"]*"#<attr \1name="\2"\3#g'

# aapt2 accepts forward references (@id/x before the @+id/x that creates it, e.g. material 1.4.0
# material_clock_period_toggle.xml); aapt (v1) does not. Declare every referenced id in values.
bash "$(dirname "$0")/declare-ids.sh" "$DEST"/*/res

# Classes built for Android's dexer, not for the JVM: AARs built against the old support library (SmartRefreshLayout's
# refresh-*, ARouter's arouter-api) get their android.support references rewritten to androidx, as the Android build's jetifier does, and
# Java 7 classes shipped without stack map frames (the WeChat OpenSDK) are marked Java 6 for the JVM's verifier.
for j in "$DEST"/refresh-*/classes.jar "$DEST"/arouter-api-*/classes.jar; do [ -e "$j" ] && python3 "$(dirname "$0")/jetify.py" --support "$j"; done
for j in "$DEST"/*/classes.jar "$DEST"/*/libs/*.jar; do [ -e "$j" ] && python3 "$(dirname "$0")/jetify.py" "$j"; done; true
