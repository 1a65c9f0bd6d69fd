#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#   $1 = ${project.build.directory}
#   $2 = framework-res.apk for aapt -I, or a directory holding AndroidManifest.xml + resources.arsc
#        (unpacked from an android-all jar), which is zipped into $1/framework-res.apk
#   $3 = the JDK's jar tool (optional; default: jar on PATH)
# Needs: aapt (Debian package aapt), unzip, sed, find, xargs.
set -euo pipefail
T=$1; FW=$2; JAR=${3:-jar}; B=$(cd "$(dirname "$0")" && pwd)
command -v aapt >/dev/null || { echo "android-res.sh: aapt not found (apt-get install -y aapt)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip not found (apt-get install -y unzip)" >&2; exit 1; }
GEN=$T/generated-sources/r
APP_PKG=com.example.imr.yldownloader
EXTRA_PKGS=
rm -rf "$GEN" "$T/aars" "$T/test-aars"; mkdir -p "$GEN" "$T/classes" "$T/test-classes"
if [ -d "$FW" ]; then
  rm -f "$T/framework-res.apk"
  "$JAR" --create --no-manifest --no-compress --file "$T/framework-res.apk" -C "$FW" AndroidManifest.xml -C "$FW" resources.arsc
  FW=$T/framework-res.apk
fi

# 0. explode the AARs copied by maven-dependency-plugin: target/aars/<file-name-without-.aar>/
explode() { # $1 = dir of .aar files, $2 = destination
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$2/$n"; unzip -qo "$f" -d "$2/$n"
  done
}
explode "$T/aar-files/main" "$T/aars"
explode "$T/aar-files/test" "$T/test-aars"

# 1. AAR classes (classes.jar + libs/*.jar) -> target/classes (main) / target/test-classes (test AARs)
unpack() { # $1 = dir of unpacked AARs, $2 = destination
  for d in "$1"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack "$T/aars" "$T/classes"
[ -d "$T/test-aars" ] && unpack "$T/test-aars" "$T/test-classes"

# 2. make AAR resources (written for aapt2) acceptable to aapt v1
#    - <id name="x"/>                      -> <item type="id" name="x"/>
#    - <attr format=".." name="android:x"/> inside declare-styleable -> <attr name="android:x"/>
#    - <dimen name="x">30%</dimen>           -> <item name="x" type="dimen">30%</item>
#    - <macro name="m">?attr/v</macro> + @macro/m references -> inlined ?attr/v, macro lines removed
MACROS=$T/aapt-macros.sed
cat "$T"/aars/*/res/values/values.xml 2>/dev/null \
  | sed -n 's#^ *<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([^A-Za-z0-9_]\\)|\2\\1|g#p' > "$MACROS"
find "$T"/aars/*/res -name '*.xml' -print0 | xargs -0 -r sed -i \
  -e 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e '/^ *<macro name=.*<\/macro> *$/d' \
  -f "$MACROS"
#    - forward references @id/x in layouts etc. (aapt v1 resolves them in document order) -> @+id/x
find "$T"/aars/*/res -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# 3. resources: app res first (highest priority), then every AAR that has res/
RES=(-S "$B/src/main/res")
ASSETS=()
[ -d "$B/src/main/assets" ] && ASSETS+=(-A "$B/src/main/assets")
for d in "$T"/aars/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  # an R class is needed only by libraries that have resources (non-empty R.txt)
  [ -n "$pkg" ] && [ -s "$d/R.txt" ] && EXTRA_PKGS="${EXTRA_PKGS:+$EXTRA_PKGS:}$pkg"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done

aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" \
  --custom-package "$APP_PKG" --extra-packages "$EXTRA_PKGS" \
  -m -J "$GEN" -F "$T/resources.ap_"
