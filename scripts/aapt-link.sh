#!/usr/bin/env bash
# Usage: aapt-link.sh <root> <app-builddir> <exploded-aar-root>
# Compiles the app's resources (<root>/src/main/res, assets) plus every exploded AAR's res/ with Debian's aapt
# (Android 10) against Debian's framework-res.apk, exchanges the attr and anim type ids (swap-attr-anim.py),
# and writes Robolectric's test_config.properties.
# Outputs: <builddir>/generated-sources/r/**/R.java  (app R + one R per library package, same ids)
#          <builddir>/resources.ap_                  (compiled resources apk, read by Robolectric)
#          <builddir>/R.txt                          (symbol list)
#          <builddir>/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(mkdir -p "$2" && cd "$2" && pwd); AARS=$(cd "$3" && pwd)
FRAMEWORK=${AAPT_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# first -S wins; later -S dirs are overlays (--auto-add-overlay lets them add new resources)
# ids the app's layouts reference before (or without) declaring them go to a generated overlay
rm -rf "$OUT/aapt-ids"; bash "$(dirname "$0")/declare-ids.sh" "$BASE/src/main/res" -o "$OUT/aapt-ids"
args=(-S "$BASE/src/main/res")
[ -d "$OUT/aapt-ids" ] && args+=(-S "$OUT/aapt-ids")
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
done
# the packages the app's own code reads R from (each gets an R with the app's ids)
pkgs+=(com.zenvetia.module.dailylogic com.zenvetia.module.core resources res coreres walletres app.res3 app.resources
       com.tencent.qcloud.tuicore com.tencent.qcloud.tuikit.tuichat)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${args[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" \
  --extra-packages "$extra" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

python3 "$(dirname "$0")/swap-attr-anim.py" "$OUT/resources.ap_" "$OUT/generated-sources/r" "$OUT/R.txt"

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
