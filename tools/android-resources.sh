#!/usr/bin/env bash
# Android resources + AAR classes for a plain Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in phase generate-sources:
#   bash tools/android-resources.sh ${project.basedir} ${project.build.directory}
# Inputs written by maven-dependency-plugin:build-classpath in phase initialize:
#   target/aar/main.txt  ':'-separated paths of the compile+runtime AARs
#   target/aar/test.txt  ':'-separated paths of the test-scope AARs (androidx.test:monitor, ...)
# Does:
#   1. installs Debian's aapt, android-framework-res (and unzip) when missing (as root, else sudo)
#   2. explodes every AAR into target/aar/{main,test}/<artifactId-version>/ (fresh each run); one built on
#      the old support library is first mapped to AndroidX by tools/Jetify.java (Jetifier from target/jetifier)
#   3. rewrites aapt2-only syntax in the library res/ so that aapt 1 reads it
#   4. extracts classes.jar + libs/*.jar: main AARs -> target/classes, test AARs -> target/test-classes
#   5. one aapt run: R.java for the app and for each library package whose code reads its R
#      -> target/generated-sources/r ; binary resources (for Robolectric) -> target/android/resources.ap_
set -euo pipefail
BASE=${1:?basedir}
TARGET=${2:?build directory}
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
AAR_MAIN=$TARGET/aar/main
AAR_TEST=$TARGET/aar/test
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android

# --- 1. tools
if ! command -v aapt >/dev/null 2>&1 || ! command -v unzip >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
  echo "[android] apt-get install aapt android-framework-res unzip"
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

# --- 2. explode AARs
old_support() { # <aar>: whether it is not AndroidX and its classes name the old support library
  local jar rc=1; jar=$(mktemp)
  unzip -p "$1" classes.jar > "$jar" 2>/dev/null || true
  if [ "$(unzip -p "$1" AndroidManifest.xml 2>/dev/null | grep -c 'package="androidx\.')" -eq 0 ] &&
     [ "$(unzip -p "$jar" 2>/dev/null | grep -ac 'android/support/')" -gt 0 ]; then rc=0; fi
  rm -f "$jar"; return $rc
}
explode() { # <list-file> <dest-root>
  rm -rf "$2"; mkdir -p "$2"
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | while IFS= read -r aar; do   # echo: last entry has no newline
    [ -n "$aar" ] || continue
    if old_support "$aar"; then
      # built on the old support library (uCrop): mapped to AndroidX, as Jetifier does in Android builds
      mkdir -p "$TARGET/aar/jetified"
      java -cp "$TARGET/jetifier/*" "$BASE/tools/Jetify.java" "$aar" "$TARGET/aar/jetified/$(basename "$aar")"
      aar=$TARGET/aar/jetified/$(basename "$aar")
    fi
    rc=0
    unzip -qq -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' \
      -d "$2/$(basename "$aar" .aar)" 2>/dev/null || rc=$?
    [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ] || { echo "[android] cannot unzip $aar" >&2; exit 1; }  # 11: some part absent
  done
}
explode "$TARGET/aar/main.txt" "$AAR_MAIN"
explode "$TARGET/aar/test.txt" "$AAR_TEST"

# --- 3. aapt2-era library resources -> aapt 1
#   <id name="x"/>                       -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#   <attr format="f" name="android:x"/>  -> <attr name="android:x"/>     ("Attribute "android:x" has already been defined")
#   <dimen name="x">30%</dimen>          -> <item type="dimen" format="fraction" ...>  ("Fraction types not allowed"; material >= 1.6)
#   "@id/x" (forward reference)          -> "@+id/x"                     ("No resource found that matches the given name")
# Opt-in (DROP_V30=1): delete library res folders for API >= 30 (values-v31 of material 1.6 names
# @android:color/system_* that the API-29 framework-res lacks); Robolectric then uses the base values.
if [ "${DROP_V30:-0}" = 1 ]; then
  find "$AAR_MAIN" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v[3-9][0-9]\(-.*\)?$' -exec rm -rf {} +
fi
find "$AAR_MAIN" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
find "$AAR_MAIN" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# --- 4. AAR classes onto the class path (target/classes is on the compile and the test class path)
extract_classes() { # <exploded-root> <dest>
  mkdir -p "$2"
  find "$1" \( -name classes.jar -o -path '*/libs/*.jar' \) -print0 | sort -z |
  while IFS= read -r -d '' jar; do unzip -qq -o "$jar" -d "$2"; done
  rm -f "$2/META-INF/MANIFEST.MF"
}
extract_classes "$AAR_MAIN" "$TARGET/classes"
extract_classes "$AAR_TEST" "$TARGET/test-classes"

# --- 5. aapt
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$MANIFEST")
ALL_CLASSES=$TARGET/aar/all-classes.bin      # to find which library R classes are read
find "$AAR_MAIN" -name classes.jar -exec unzip -p {} \; > "$ALL_CLASSES"
RES_ARGS=(-S "$BASE/src/main/res")           # the app first: the left-most -S wins
PKGS=()
while IFS= read -r -d '' m; do
  d=$(dirname "$m")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  [ -s "$d/R.txt" ] || continue                # no resources visible to this library
  p=$(pkg_of "$m")
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] || continue
  if grep -aqF "${p//.//}/R\$" "$ALL_CLASSES" ||
     grep -rqE "${p//./\\.}\\.R[.;]" "$BASE/src/main/java" "$BASE/src/test/java" 2>/dev/null; then
    PKGS+=("$p")
  fi
done < <(find "$AAR_MAIN" -mindepth 2 -maxdepth 2 -name AndroidManifest.xml -print0 | sort -z)
rm -f "$ALL_CLASSES"
# the app's own libraries read the one resource table through their own R classes
PKGS+=(com.jalrator.textile.common com.dorrodor.textile.user net.mivabex.opmsdk com.jalrator.android.framework
       com.jalrator.printer com.jalrator.media)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
EXTRA_ARGS=()
[ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")
ASSET_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN" "$OUT"
echo "[android] aapt: $(( ${#RES_ARGS[@]} / 2 )) res dirs; R classes for $APP_PKG:$EXTRA"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  "${EXTRA_ARGS[@]}" \
  -F "$OUT/resources.ap_"
