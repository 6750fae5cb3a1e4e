#!/usr/bin/env bash
# Turns the AARs Maven copied into target/aar/{main,all}/ into what javac and Robolectric need:
#   1. classes:    each AAR's classes.jar (+ libs/*.jar) unpacked into target/classes (compile and
#                  runtime AARs) or target/test-classes (AARs only the tests use: androidx.test:*);
#   2. resources:  app res + every AAR's res through aapt2 (Debian's, Android 10) against Debian's
#                  framework-res.apk -> R.java for the app package, lib_core and every library
#                  package, one resource APK, and R.txt;
#   3. Robolectric: target/test-classes/com/android/tools/test_config.properties pointing at them.
# Run from the module's basedir (Maven's exec plugin does, in generate-sources):
#   tools/android-res.sh <app package>
set -euo pipefail

APP_PKG="$1"
T=target
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
X=$T/aar/exploded            # one dir per AAR
FLAT=$T/aar/flat             # aapt2-compiled res, one zip per AAR
GEN=$T/generated-sources/r   # R.java files (build-helper adds this source root)
OUT=$T/android               # resources.ap_ + R.txt
# androidx.cardview.R is a source file of the app: its ids stay as they are, and it is not generated
CARDVIEW_R=src/main/java/androidx/cardview/R.java
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# Up to date? (inputs: this script, the pom, the app's manifest/res/assets, the copied AARs)
STAMP=$OUT/.stamp
INPUTS=(pom.xml "$0" src/main/AndroidManifest.xml src/main/res "$T/aar/all")
[ -d src/main/assets ] && INPUTS+=(src/main/assets)
if [ -f "$STAMP" ] && [ -z "$(find "${INPUTS[@]}" -newer "$STAMP" -print -quit)" ]; then
  echo "android-res: up to date"; exit 0
fi

unpack() { # ZIP DIR: unzip if the machine has it, else the JDK's jar tool
  local zip; zip=$(realpath "$1"); mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$zip" -d "$2"
  else (cd "$2" && jar xf "$zip"); fi
}

# --- 1. explode the AARs; their classes go where javac and surefire look ------------------------
rm -rf "$X" "$FLAT" "$GEN" "$OUT"
mkdir -p "$X" "$FLAT" "$GEN" "$OUT" "$T/classes" "$T/test-classes"
for aar in "$T"/aar/all/*.aar; do
  name=$(basename "$aar" .aar)
  dest=$T/test-classes; [ -f "$T/aar/main/$name.aar" ] && dest=$T/classes
  unpack "$aar" "$X/$name"
  for jar in "$X/$name/classes.jar" "$X/$name"/libs/*.jar; do
    [ -f "$jar" ] && unpack "$jar" "$dest"
  done
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# --- 2. fit AAR res to Android 10's aapt2 and API 29's framework-res ------------------------------
for res in "$X"/*/res; do
  [ -d "$res" ] || continue
  # (a) res for API 30+ (values-v31, color-v31 ...) names framework colors/attrs API 29 lacks: drop it
  find "$res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' \
    -exec rm -rf {} +
  # (b) androidx.core's ColorStateListItem styleable names android:lStar (API 31). Keep the generated
  #     field R.styleable.ColorStateListItem_android_lStar (core's code reads it) via a local attr.
  sed -i -E 's#<attr name="android:lStar" ?/>#<attr name="android_lStar" format="float"/>#g' \
    "$res"/values/*.xml 2>/dev/null || true
  # (c) <macro> (aapt2 of Android 12+; material >= 1.7): inline every @macro/NAME, drop the <macro>s
  if grep -qs '<macro ' "$res"/values/*.xml; then
    script=$(mktemp)
    sed -n -E 's#.*<macro name="([^"]*)">(.*)</macro>.*#\1\t\2#p' "$res"/values/*.xml |
      while IFS=$'\t' read -r n v; do
        v=${v//\\/\\\\}; v=${v//&/\\&}; v=${v//#/\\#}
        printf 's#@macro/%s(["<])#%s\\1#g\n' "$n" "$v"
      done > "$script"
    for pass in 1 2 3; do   # a macro may name another macro
      { grep -rlsZ '@macro/' "$res" || true; } | xargs -0 -r sed -i -E -f "$script"
    done
    sed -i -E '/<macro name=/d' "$res"/values/*.xml
    rm -f "$script"
  fi
done

# --- 3. aapt2: compile each res dir, link app + libraries --------------------------------------
OVERLAYS=()   # -R: a later one wins, so libraries first and the app last
PKGS=(com.fenrotor.lib_core)   # lib_core's LoadingDialog imports its own R
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
for d in "$X"/*; do
  name=$(basename "$d")
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$FLAT/$name.zip"
    OVERLAYS+=(-R "$FLAT/$name.zip")
  fi
  if [ -s "$d/R.txt" ] || { [ ! -f "$d/R.txt" ] && [ -d "$d/res" ]; }; then
    pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ "$pkg" = androidx.cardview ] || PKGS+=("$pkg")
  fi
  [ -d "$d/assets" ] && ASSETS+=(-A "$d/assets")
done
# the ids of the checked-in androidx.cardview.R, kept by aapt2 --stable-ids
STABLE=$OUT/stable-ids.txt
awk -v pkg="$APP_PKG" '
  /public static final class [a-z]+ \{/ { type = $5 }
  type != "styleable" && /public static final int [A-Za-z_0-9]+ = [0-9]+;/ {
    name = $5; id = $7; sub(/;/, "", id); gsub(/_/, ".", name)
    if (type == "style") printf "%s:%s/%s = 0x%08x\n", pkg, type, name, id
    else { name = $5; printf "%s:%s/%s = 0x%08x\n", pkg, type, name, id }
  }' "$CARDVIEW_R" > "$STABLE"
aapt2 compile --dir src/main/res -o "$FLAT/app.zip"
( IFS=:
  # --warn-manifest-validation: Android 10's aapt2 doesn't know <queries> (Android 11), and keeps it
  aapt2 link -I "$FRAMEWORK_RES" --manifest src/main/AndroidManifest.xml --warn-manifest-validation \
    --auto-add-overlay "${OVERLAYS[@]}" -R "$FLAT/app.zip" "${ASSETS[@]}" \
    --stable-ids "$STABLE" \
    --java "$GEN" --custom-package "$APP_PKG" --extra-packages "${PKGS[*]}" \
    --output-text-symbols "$OUT/R.txt" -o "$OUT/resources.ap_" )

# --- 4. Robolectric's build-system file (read from the test class path) --------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
touch "$STAMP"
